/*
 * Holds the injected location connector, login checker and version fetcher plus the screen state,
 * and launches InitLoginCheck on its own scope as soon as it is constructed.
 */
package app.driver

import app.service.AppVersionFetcher
import app.login.SessionFetcher as CheckIfLoggedIn
import platform.LocationTracker as AppStateConnector
import core.BaseApp.di
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class MainViewModel2 : BaseViewModel() {

    val location: AppStateConnector by di.instance<AppStateConnector>()
    val checkIfLoggedIn: CheckIfLoggedIn by di.instance<CheckIfLoggedIn>()
    val sendAppVersion: AppVersionFetcher by di.instance<AppVersionFetcher>()

    /**
     * Starts with no destination and no error until InitLoginCheck updates it.
     */
    val state: MutableStateFlow<ScreenState> =
        MutableStateFlow(ScreenState(Destination.None, error = null))

    init {
        scope.launch {
            InitLoginCheck(this@MainViewModel2).run()
        }
    }
}
