/*
 * Routes two logout streams into LogoutViewModel's state, told apart by kind.
 */
package app.driver

import eld.model.LogoutEvent
import kotlinx.coroutines.flow.FlowCollector

/**
 * Writes what LogoutViewModel's streams bring into its state: kind 0 the logout mode, kind 1 the
 * logout event. LOGOUT (a sign-out, or an authorization failure) first clears the stored user and
 * the events waiting for upload.
 */
class EventCollector(private val viewModel: LogoutViewModel, private val kind: Int) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        val state = viewModel.state
        val userRepository = viewModel.userRepository
        if (kind == 0) {
            // Kind 0 expects a LogoutMode; any other value throws ClassCastException.
            val mode = value as LogoutMode
            state.value = state.value.copy(mode = mode)
        } else {
            // Any value other than LOGOUT sets isLogout to false.
            val isLogout = value == LogoutEvent.LOGOUT
            // The user and the queue are cleared before isLogout flips, so observers of the flag
            // see them already gone.
            if (isLogout) {
                userRepository.currentUser = null
                userRepository.flushEventQueue()
            }
            state.value = state.value.copy(isLogout = isLogout)
        }
    }
}
