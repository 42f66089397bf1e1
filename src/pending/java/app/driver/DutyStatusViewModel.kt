package app.driver

import app.di.di
import app.eld.GetDutyStatusLabel
import app.eld.GetDutyStatusLabelList
import app.eld.GetEld
import app.eld.GetIsActiveDriver
import app.auth.RequestSendFMCSAFile
import app.hos.GetLatestDutyStatus
import app.hos.UpdateDutyStatus
import app.hos.service.ServiceNotification
import app.model.DriverPermissions
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

/**
 * Loads driver permissions, active-driver flag, the selected duty status and the label list into
 * one state flow.
 */
class DutyStatusViewModel : BaseViewModel() {
    private val updateDutyStatus: UpdateDutyStatus by di.instance()
    private val notificationService: ServiceNotification by di.instance()
    private val getDutyStatusLabelList: GetDutyStatusLabelList by di.instance()
    private val getDutyStatusLabel: GetDutyStatusLabel by di.instance()
    private val getLatestDutyStatus: GetLatestDutyStatus by di.instance()
    private val getEld: GetEld by di.instance()
    private val requestSendFMCSAFile: RequestSendFMCSAFile by di.instance()
    private val getIsActiveDriver: GetIsActiveDriver by di.instance()

    val state = MutableStateFlow(
        DutyStatusState(emptyList(), null, null, null, DutyStatusMode.Init, false, false, false)
    )

    private suspend fun refreshEld() {
        // With no ELD data, driverPermission keeps its null start value.
        val data=getEld().data?:return
        val permission = data.driver
        state.value=state.value.copy(driverPermission = DriverPermissions(
            permission.isEnabledPC,
            permission.isEnabledYM
        ))
    }

    private suspend fun refreshLatestDutyStatus() {
        // Runs before the status lookup, so the active flag is set even when no latest status or
        // label is found.
        getIsActiveDriver().onSuccess { isActive ->
            state.value = state.value.copy(isActiveDriver = isActive)
        }
        // A missing status or label returns early and leaves selected as it was.
        val data=getLatestDutyStatus().data?:return
        // Looks up the label that belongs to the latest duty status
        val label=getDutyStatusLabel(data.dutyStatus).data?:return
        state.value=state.value.copy(selected  = label)
    }

    private suspend fun refreshDutyStatusLabelList() {
        val data=getDutyStatusLabelList().data?:return
        state.value=state.value.copy(list = data)
    }

    init {
        // The refreshes run in order in one coroutine; an early return ends only its own refresh,
        // and the next still runs.
        viewModelScope.launch {
            refreshEld()
            refreshLatestDutyStatus()
            refreshDutyStatusLabelList()
        }
    }
}
