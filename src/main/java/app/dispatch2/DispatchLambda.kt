package app.dispatch2

import app.driver.LoginErrorType
import app.driver.StartupViewModel as SignInCoroutine
import app.driver.SignInCoroutine as SignInSuspendLambda
import kotlinx.coroutines.launch

/**
 * The branches of this merged class that the app runs so far: 23, the login button's action on
 * the login view model. The others wait in src/pending.
 */
class DispatchLambda(val fd: Int, val ctx: Any?) : () -> Any? {
    override fun invoke(): Any? = when (fd) {
        23 -> {
            val vm = ctx as SignInCoroutine
            val state = vm.state
            val loading = LoginErrorType.Loading
            if (state.value.state != loading) {
                // Sign-in is launched only when the trimmed email is non-blank and the password
                // passes isBlankOrShort; otherwise both error flags are set together.
                if (!state.value.email.trim().isBlank() && !SignInCoroutine.isBlankOrShort(state.value.password)) {
                    state.value = state.value.copy(state = loading)
                    vm.scope.launch { SignInSuspendLambda(vm)() }
                } else {
                    val s = state.value
                    val emailBlank = state.value.email.trim().isBlank()
                    state.value = s.copy(
                        isWeakPass = SignInCoroutine.isBlankOrShort(state.value.password),
                        isWrongEmail = emailBlank,
                    )
                }
            }
            Unit
        }
        else -> throw IllegalArgumentException("Unknown branch $fd")
    }
}
