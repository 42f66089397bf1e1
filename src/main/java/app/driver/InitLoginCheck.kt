/*
 * Runs the startup login check for MainViewModel2 and writes the resulting destination or error
 * into its screen state.
 */
package app.driver

import app.result2.ErrorResult
import app.result2.SuccessResult
import app.logging2.AppLog

/**
 * Starts the location connector, checks the login status and routes the screen state accordingly.
 */
class InitLoginCheck(private val viewModel: MainViewModel2) {

    suspend fun run() {
        viewModel.location.start()
        // The login check runs only after the location connector has been started.
        val r = viewModel.checkIfLoggedIn.start()
        val s = viewModel.state
        when (r) {
            is SuccessResult -> {
                // A logged-in result also triggers the app version fetch before navigation is set.
                if (r.data) {
                    viewModel.sendAppVersion.fetch()
                }
                AppLog.d("onResponse: isLoggedIn = ${r.data}")
                s.value = s.value.copy(goTo = if (r.data) Destination.ConnectEld else Destination.Login)
            }
            is ErrorResult -> {
                // On error only the error field changes, so goTo keeps its previous value,
                // initially None.
                s.value = s.value.copy(error = r.error)
            }
        }
    }
}
