package app.driver

import app.hos.service.EventBus
import auth.DeleteUser
import auth.LogoutUser
import di.globalDI
import eld.GetEld
import hosevents.SyncServerEvent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import model.AvailabilityStatus
import org.kodein.di.instance
import system.GetAppVersion
import system.GetNetworkState

class MainViewModel : BaseViewModel() {

    /**
     * Dependencies resolve lazily from the global DI container on first access.
     */
    internal val getEld: GetEld by globalDI().instance()
    internal val logoutUser: LogoutUser by globalDI().instance()
    internal val eventBus: EventBus by globalDI().instance()
    private val deleteUser: DeleteUser by globalDI().instance()
    internal val getAppVersion: GetAppVersion by globalDI().instance()
    internal val syncServerEvent: SyncServerEvent by globalDI().instance()
    internal val getNetworkState: GetNetworkState by globalDI().instance()

    /**
     * The initial state starts at Init with empty driver records and an empty final string.
     */
    internal val state = MutableStateFlow(
        UiState(
            driverInfo = DriverInfo(),
            coDriverInfo = DriverInfo(),
            driverPreferences = DriverPreferences(),
            professional = Professional(),
            connectionState = ConnectionState.Init,
            submitStatus = SubmitStatus.Initial,
            availabilityStatus = AvailabilityStatus.Unknown,
            ""
        )
    )

    /**
     * The Loading check keeps a second run from restarting the loads while they are flagged as in
     * progress.
     */
    init {
        if (state.value.connectionState != ConnectionState.Loading) {
            state.value = state.value.copy(connectionState = ConnectionState.Loading)
            // Both loads run as separate coroutines in viewModelScope, so their order is not
            // guaranteed.
            viewModelScope.launch { loadDriverInfo() }
            viewModelScope.launch { loadMacAddress() }
            // Success is set right after launching, without waiting for either load to finish.
            state.value = state.value.copy(connectionState = ConnectionState.Success)
        }
    }
}
