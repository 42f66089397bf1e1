/*
 * Draws the connection screen from MainViewModel4's uiState, recomposing on each new state. It
 * shows a spinner while loading, a MAC dialog for a wrong address, and a status message otherwise.
 * The CONNECT and CONTINUE DISCONNECTED buttons are always shown below. The view model owns the
 * check; this composable only reads the state and launches the view model's actions.
 */
package app.frame

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.account.ui.MacAddressDialog
import app.connect.LaunchCoroutineAction
import app.connect.changeTruckButton
import app.connect.connectButtonLambda
import app.connect.connectScreenContent
import app.connect.continueDisconnectedButtonLambda
import app.driver.*
import app.graphics.Colors
import kotlinx.coroutines.launch

/**
 * The ConnectingEld screen: the outcome of the view model's connection check, CONNECT to run it
 * again and CONTINUE DISCONNECTED; [screenContent] goes on once the link is up or the driver
 * continues without it. A wrong MAC offers the dialog that saves a new one and checks again.
 */
@Composable
fun FrameWithState(viewModel: MainViewModel4, screenContent: () -> Unit) {
    val state = viewModel.uiState.collectAsState().value
    // Keyed on state, so screenContent runs once each time the state becomes NotConnected or
    // ManagerConnection, not on every recomposition.
    LaunchedEffect(state) { if (state == NotConnected || state == ManagerConnection) screenContent() }
    Column(Modifier.fillMaxSize().background(Colors.primary).padding(20.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        connectScreenContent()
        changeTruckButton()
        when (state) {
            Loading -> CircularProgressIndicator(color = Color.White)
            is WrongMacAddress -> MacAddressDialog(if (state.macAddress.isEmpty()) "" else "Mac address ${state.macAddress} is invalid", {
                // The check restarts only after updateMacAddress returns, in the same coroutine.
                viewModel.scope.launch { viewModel.updateMacAddress(it); viewModel.startConnectionCheck() }
            }, LaunchCoroutineAction(0, viewModel))
            else -> Text(when (state) {
                is Failure -> state.msg
                is FailureBluetooth -> state.msg
                InactiveDriver -> "You are not the active driver of this ELD"
                PermissionRequired -> "Bluetooth permission is required"
                RemoteFailure -> "The server is not reachable"
                NotConnected -> "Connected"
                else -> ""
            }, color = Color.White)
        }
        Button(LaunchCoroutineAction(1, viewModel)) { connectButtonLambda() }
        // The MAC dialog gets the same action 0 as this CONTINUE DISCONNECTED button.
        Button(LaunchCoroutineAction(0, viewModel)) { continueDisconnectedButtonLambda() }
    }
}
