/*
 * Fills one DriverState flow on creation from injected use cases, in this order: driver
 * permissions, then the active-driver flag and the label of the latest duty status, then the full
 * label list. Each refresh copies the current state and changes only its own fields. When its
 * source call yields no value, a refresh returns early and leaves the state as it was. The three
 * refreshes run in sequence in one coroutine, so a step that returns early does not stop the steps
 * after it.
 */
package app.driver

import core.BaseApp.di
import app.driver2.DutyStatusLabelHolder as GetDutyStatusLabel
import app.driver2.DutyStatusLabelsUseCase as GetDutyStatusLabelList
import app.driver2.RemoteDebugModeSync as GetEld
import app.driver2.EldInfoUseCase as GetIsActiveDriver
import app.hos.GetLatestHosEvent as GetLatestDutyStatus
import app.hos.EventSyncCoordinator as UpdateDutyStatus
import eld.DriverPermission as DriverPermissions
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.viewModelScope
import app.hos.model.DutyStatusChangeEvent
import kotlinx.coroutines.launch
import org.kodein.di.instance

class DutyStatusViewModel : BaseViewModel() {
    internal val updateDutyStatus: UpdateDutyStatus by di.instance()
    private val getDutyStatusLabelList: GetDutyStatusLabelList by di.instance()
    private val getDutyStatusLabel: GetDutyStatusLabel by di.instance()
    private val getLatestDutyStatus: GetLatestDutyStatus by di.instance()
    private val getEld: GetEld by di.instance()
    private val getIsActiveDriver: GetIsActiveDriver by di.instance()

    /**
     * Starts with an empty label list, null values, ProcessState.Init and false flags until the
     * init refreshes replace them.
     */
    val state = MutableStateFlow(
        DriverState(emptyList(), null, null, null, ProcessState.Init, false, false, false)
    )

    internal suspend fun refreshEld() {
        // A result without a value ends this refresh here, so the previous permission stays in
        // state.
        val data=getEld.syncRemoteDebugMode().getOrNull()?:return
        val permission = data.driver
        // Builds the permission from only the PC and YM enable flags of the driver section.
        state.value=state.value.copy(driverPermission = DriverPermissions(
            permission.isEnabledPC,
            permission.isEnabledYM
        ))
    }

    internal suspend fun refreshLatestDutyStatus() {
        // The active flag is written first and on its own, so it stays set even if the label
        // lookup below returns early.
        getIsActiveDriver.getEldInfo().getOrNull()?.let { isActive ->
            state.value = state.value.copy(isActiveDriver = isActive)
        }
        // A missing latest event returns early; the event is read as a DutyStatusChangeEvent to
        // get its dutyStatus.
        val data=getLatestDutyStatus.getLatestHosEvent().getOrNull() as DutyStatusChangeEvent??:return
        // Looks up the label that belongs to the latest duty status
        val label=getDutyStatusLabel(data.dutyStatus).getOrNull()?:return
        state.value=state.value.copy(selected  = label)
    }

    internal suspend fun refreshDutyStatusLabelList() {
        // On success, the whole label list is replaced rather than merged.
        val data=getDutyStatusLabelList.getDutyStatusLabels().getOrNull()?:return
        state.value=state.value.copy(list = data)
    }

    init {
        viewModelScope.launch {
            refreshEld()
            refreshLatestDutyStatus()
            refreshDutyStatusLabelList()
        }
    }
}
