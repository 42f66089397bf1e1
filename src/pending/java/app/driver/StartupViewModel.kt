package app.driver

import app.auth.LoginUser
import app.di.di
import app.service.AppVersionFetcher
import kotlinx.coroutines.flow.MutableStateFlow
import org.kodein.di.instance

class StartupViewModel : BaseViewModel() {

    private val loginUser by di.instance<LoginUser>()
    private val sendAppVersion by di.instance<AppVersionFetcher>()

    val state = MutableStateFlow(LoginState("", "", false, false, LoginErrorType.Init))

    companion object {
        fun isBlankOrShort(str: String): Boolean {
            val s = str.trim()
            // Trims first, so whitespace-only or padded input counts as blank or short; any
            // trimmed string of five characters or fewer returns true, e.g. "  abcde " gives true.
            return s.isBlank() || s.length <= 5
        }
    }
}
