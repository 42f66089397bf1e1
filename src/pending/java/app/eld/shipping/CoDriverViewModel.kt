package app.eld.shipping

import app.driver.BaseViewModel
import app.driver2.GetEld
import app.driver2.GetIsActiveDriver
import app.driver2.SwitchTeam
import app.hos.UpdateDutyStatus
import app.result2.DutyStatusLabeled
import app.service.GetNetworkState
import app.service.StartBackgroundTasks
import auth.LogoutUser
import injection.di
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import localconnection.LocalConnectionService
import org.kodein.di.instance

class CoDriverViewModel : BaseViewModel() {
    val switchTeam: SwitchTeam by di.instance()
    val getEld: GetEld by di.instance()
    val startBackgroundTasks: StartBackgroundTasks by di.instance()
    val logoutUser: LogoutUser by di.instance()
    val updateDutyStatus: UpdateDutyStatus by di.instance()
    val getIsActiveDriver: GetIsActiveDriver by di.instance()
    val localConnectionService: LocalConnectionService by di.instance()
    val getNetworkState: GetNetworkState by di.instance()

    /**
     * The placeholder name holds only until the first eld load; once loaded, a missing co-driver
     * turns it into an empty string.
     */
    val state = MutableStateFlow(State("Choose your co-driver", false, DutyStatusLabeled.NONE, false, false, false, false))

    init {
        scope.launch {
            // The active flag is fetched only after this call returns, whether it succeeds or not;
            // failures leave the fields as they were.
            getEld.syncRemoteDebugMode().onSuccess { eld ->
                val coDriver = eld.coDriver
                state.value = state.value.copy(coDriver = coDriver?.getFullName() ?: "", isCoDriver = coDriver != null)
            }
            getIsActiveDriver.getEldInfo().onSuccess { isActive ->
                state.value = state.value.copy(isActiveDriver = isActive)
            }
        }
        // Runs alongside the loads above, so collected values and the loaded fields may arrive in
        // either order.
        scope.launch(block = CoDriverCollector(this))
    }
}
