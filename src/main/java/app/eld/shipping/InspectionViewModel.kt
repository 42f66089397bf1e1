/*
 * Exposes Kodein-resolved duty status and FMCSA request services plus an inspection state flow;
 * DotInspectionEffect reads and writes that flow, while send only fires a request.
 */
package app.eld.shipping

import app.driver.BaseViewModel
import core.BaseApp.di
import app.hos.EventSyncCoordinator as UpdateDutyStatus
import app.auth.RequestSendFMCSAFile
import app.auth.RequestFmcsaFileParams
import eld.model.NotificationChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.instance
import app.driver.ConnectionState as ProviderKind

internal class InspectionViewModel : BaseViewModel() {

    val updateDutyStatus: UpdateDutyStatus by di.instance()


    val requestSendFMCSAFile: RequestSendFMCSAFile by di.instance()

    /**
     * Starts at Init with no inspection; DotInspectionEffect moves it to Loading and then to
     * Success.
     */
    val state: MutableStateFlow<InspectionState> = MutableStateFlow(InspectionState(isLoading = ProviderKind.Init, isInspection = false))

    /** Asks the server to send the logs by [type] (EMAIL from the Account tab's dialog), with [comment]. */
    fun send(comment: String, type: NotificationChannel) {
        // Runs in the view model's scope and never updates state.
        scope.launch { requestSendFMCSAFile.sendFmcsaFileRequest(RequestFmcsaFileParams(comment, type)) }
    }
}
