/*
 * Route content for the login and ELD-connection screens: each takes its view model from the
 * nearest owner and moves on through the callbacks it is given.
 */
package app.buttons

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.platform.LocalFocusManager
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch2.ComposeLambda
import app.frame.FrameWithState
import app.driver.LoginErrorType
import app.driver.MainViewModel4
import app.driver.StartupViewModel

object ButtonScope {
    /**
     * The login route: the login form, and once the sign-in is done, on to the ELD connection.
     * Nothing on this screen leads back to the splash yet, so [toSplash] is not called.
     */
    @Composable
    fun button(toConnectingEld: () -> Any, toSplash: () -> Any, modifier: Modifier = Modifier) {
        val viewModel: StartupViewModel = viewModel()
        val focusManager = LocalFocusManager.current
        // Keyed on the view model and focus manager, so recomposition reuses one form instead of
        // rebuilding it.
        val form = remember(viewModel, focusManager) { ComposeLambda(viewModel, 5, focusManager) }
        val status = viewModel.status.value
        // Reruns only when status changes, so toConnectingEld fires once per change to Success,
        // not on every recomposition.
        LaunchedEffect(status) {
            if (status == LoginErrorType.Success) toConnectingEld()
        }
        Box(modifier) { form() }
    }

    /** The ConnectingEld route: the connection screen, then on to [toContent]. */
    @Composable
    fun iconButton(modifier: Modifier?, toContent: () -> Any) {
        val viewModel: MainViewModel4 = viewModel()
        // A null modifier falls back to the plain Modifier; toContent is handed to FrameWithState,
        // which decides when to call it.
        Box(modifier ?: Modifier) { FrameWithState(viewModel) { toContent() } }
    }
}
