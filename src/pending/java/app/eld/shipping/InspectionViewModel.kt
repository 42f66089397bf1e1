package app.eld.shipping

import app.driver.BaseViewModel
import app.di.di
import app.hos.UpdateDutyStatus
import app.auth.RequestSendFMCSAFile
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.instance

internal class InspectionViewModel : BaseViewModel() {

    val updateDutyStatus: UpdateDutyStatus by di.instance()


    val requestSendFMCSAFile: RequestSendFMCSAFile by di.instance()

    /**
     * Starts in the Init phase with no inspection active; DotInspectionEffect moves it through
     * Loading to Success.
     */
    val state: MutableStateFlow<InspectionState> = MutableStateFlow(InspectionState(isLoading = ProviderKind.Init, isInspection = false))
}
