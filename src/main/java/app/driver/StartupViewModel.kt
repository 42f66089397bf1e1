/*
 * Keeps the login screen state in one Compose state object and exposes derived read-only views of
 * it, alongside injected login and app-version services.
 */
package app.driver

import app.login.LoginUserUseCase as LoginUser
import core.BaseApp.di
import app.service.AppVersionFetcher
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import org.kodein.di.instance

class StartupViewModel : BaseViewModel() {

    val loginUser by di.instance<LoginUser>()
    val sendAppVersion by di.instance<AppVersionFetcher>()

    /**
     * Starts with empty email and password, both flags false and status Init.
     */
    val state = mutableStateOf(LoginState("", "", false, false, LoginErrorType.Init))

    // What the login screen reads: its two fields, the sign-in status, and whether the
    // credentials were refused.
    val username = derivedStateOf { state.value.email }
    val password = derivedStateOf { state.value.password }
    val status = derivedStateOf { state.value.state }
    val hasError = derivedStateOf { state.value.state == LoginErrorType.InvalidCredentials }

    companion object {
        /**
         * True when the trimmed text is blank or five characters or fewer; e.g. "  abc12  " trims
         * to length 5 and returns true.
         */
        fun isBlankOrShort(str: String): Boolean {
            val s = str.trim()
            return s.isBlank() || s.length <= 5
        }
    }
}
