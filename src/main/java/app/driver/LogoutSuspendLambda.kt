package app.driver

import app.result2.ErrorResult
import app.result2.SuccessResult
import kotlinx.coroutines.flow.MutableStateFlow
import eld.model.LogoutEvent

/** Logs the user out, publishes a logout event on success and stores the resulting connection state. */
suspend fun logoutSuspend(vm: MainViewModel) {
    val logoutResult = vm.logoutUser.execute()
    // The when covers only SuccessResult and ErrorResult, so the result type must have no other
    // subtypes.
    val status: ConnectionState = when (logoutResult) {
        is SuccessResult -> {
            (vm.eventBus.flowFor(LogoutEvent::class) as MutableStateFlow<LogoutEvent>).value = LogoutEvent.LOGOUT
            // Success returns the connection to Init.
            ConnectionState.Init
        }
        is ErrorResult -> ConnectionState.Failure
    }
    // copy keeps every other UiState field.
    vm.state.value = vm.state.value.copy(connectionState = status)
}
