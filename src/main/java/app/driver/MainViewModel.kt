/*
 * A view model that pulls its use cases and event bus from the Kodein container through property
 * delegates, keeps one state flow, and starts driver-info and version loading on creation. Logout
 * is delegated to the top-level logoutSuspend, which reads logoutUser and eventBus and writes back
 * into state, so those members stay internal rather than private.
 */
package app.driver

import app.hos.service.EventBus
import core.BaseApp.di
import app.driver2.RemoteDebugModeSync as GetEld
import app.hos.SyncHosEvents as SyncServerEvent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import eld.model.AvailabilityStatus
import org.kodein.di.instance
import app.service.PlatformInfoUseCase as GetAppVersion
import app.login.LogoutUserUseCase as LogoutUser

class MainViewModel : BaseViewModel() {

    internal val getEld: GetEld by di.instance()
    /**
     * Read by logoutSuspend; its execute result decides between the Init and Failure connection
     * states.
     */
    internal val logoutUser: LogoutUser by di.instance()
    internal val eventBus: EventBus by di.instance()
    internal val getAppVersion: GetAppVersion by di.instance()
    internal val syncServerEvent: SyncServerEvent by di.instance()

    internal val state = MutableStateFlow(
        State(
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

    init {
        // The initial state is Init, so on creation this guard passes and loading begins.
        if (state.value.connectionState != ConnectionState.Loading) {
            state.value = state.value.copy(connectionState = ConnectionState.Loading)
            viewModelScope.launch { loadDriverInfo() }
            viewModelScope.launch { loadVersion() }
            // Success is written right after the two launches, so it does not wait for
            // loadDriverInfo or loadVersion to finish.
            state.value = state.value.copy(connectionState = ConnectionState.Success)
        }
    }

    /** Logs out in this model's scope, then runs [onDone] when the logout went through. */
    fun logout(onDone: () -> Unit) = viewModelScope.launch {
        logoutSuspend(this@MainViewModel)
        // logoutSuspend writes Init only on a SuccessResult and Failure on an ErrorResult, so
        // onDone runs only after a successful logout.
        if (state.value.connectionState == ConnectionState.Init) onDone()
    }
}
