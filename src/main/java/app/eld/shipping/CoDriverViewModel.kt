/*
 * Drives the co-driver screen by keeping one MutableStateFlow of State that other classes in the
 * package read and replace. Its collaborators come lazily from the dependency container, and its
 * work runs as coroutines on the view model's scope.
 */
package app.eld.shipping

import app.driver.BaseViewModel
import app.driver2.RemoteDebugModeSync as GetEld
import app.driver2.EldInfoUseCase as GetIsActiveDriver
import app.driver2.SwitchTeam
import app.hos.EventSyncCoordinator as UpdateDutyStatus
import app.result2.DutyStatusLabeled
import app.service.GetNetworkState
import app.service.StartBackgroundTasks
import app.login.LogoutUserUseCase as LogoutUser
import core.BaseApp.di
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.localconnection.LocalConnectionService
import org.kodein.di.instance
import eld.model.DisconnectAction

class CoDriverViewModel : BaseViewModel() {
    val switchTeam: SwitchTeam by di.instance()
    val getEld: GetEld by di.instance()
    val startBackgroundTasks: StartBackgroundTasks by di.instance()
    val logoutUser: LogoutUser by di.instance()
    val updateDutyStatus: UpdateDutyStatus by di.instance()
    val getIsActiveDriver: GetIsActiveDriver by di.instance()
    val localConnectionService: LocalConnectionService by di.instance()
    val getNetworkState: GetNetworkState by di.instance()
    val eldTable: app.data.EldRepository by di.instance()

    /**
     * Starts with the placeholder label and every flag false until the loads below replace them.
     */
    val state = MutableStateFlow(State("Choose your co-driver", false, DutyStatusLabeled.NONE, false, false, false, false))

    init {
        scope.launch {
            // Runs before the active-driver query in the same coroutine, so their updates never
            // race; a failed result leaves the state unchanged.
            getEld.syncRemoteDebugMode().onSuccess { eld ->
                val coDriver = eld.coDriver
                // Without a co-driver, the name becomes empty and isCoDriver false, replacing the
                // placeholder.
                state.value = state.value.copy(coDriver = coDriver?.fullName ?: "", isCoDriver = coDriver != null)
            }
            getIsActiveDriver.getEldInfo().onSuccess { isActive ->
                state.value = state.value.copy(isActiveDriver = isActive)
            }
        }
        // This is a separate coroutine, so it runs alongside the loads above rather than after
        // them.
        scope.launch(block = CoDriverCollector(this))
    }

    /** Switches the team with [status] as this driver's new duty status, then does what [type] says. */
    fun switchDriver(type: DisconnectAction, status: DutyStatusLabeled) {
        // Each call launches its own coroutine, so repeated calls can overlap.
        scope.launch { ConnectionEffect(this@CoDriverViewModel, type, status).run() }
    }
}
