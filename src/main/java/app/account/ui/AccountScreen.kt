/*
 * Builds the Account tab around MainViewModel's state: a scaffold whose top bar carries the
 * drawer, email and sync actions, with the device and profile content below. Two remembered flags,
 * askSync and emailLogs, decide which dialog is composed, and each dialog clears its own flag to
 * close. Confirming the sync first marks the state Loading and then launches the status check in
 * the view model's scope, so the work outlives this composable but not the view model.
 */
package app.account.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import app.eld.shipping.InspectionViewModel
import eld.model.NotificationChannel
import app.ui.DialogSurface
import androidx.compose.material.Scaffold
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import app.driver.ConnectionState
import app.driver.MainViewModel
import app.driver.StatusCheckCoroutine
import app.ui.common.AppDialog
import kotlinx.coroutines.launch

/**
 * The Account tab: "My Account" over the driver's profile; the menu icon opens the drawer and the
 * refresh icon asks, then runs the manual sync of the HOS events; EMAIL LOGS asks for an address and
 * has the server send the logs there (InspectionViewModel.send with EMAIL).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AccountScreen(openDrawer: () -> Unit, modifier: Modifier? = null) {
    val viewModel: MainViewModel = viewModel()
    // collectAsState makes the screen recompose on each new state value; DeviceInfoContent
    // receives this State rather than a snapshot.
    val state = viewModel.state.collectAsState()
    val askSync = remember { mutableStateOf(false) }
    val emailLogs = remember { mutableStateOf(false) }
    Scaffold(
        modifier ?: Modifier,
        topBar = {
            TopAppBar(
                { SyncScreenContent(0)() },
                navigationIcon = { IconButton(openDrawer) { SyncScreenContent(1)() } },
                actions = { ContentLambda(0, emailLogs)(this); IconButton({ askSync.value = true }) { SyncScreenContent(2)() } },
            )
        },
    ) { padding ->
        Box(Modifier.padding(padding)) { DeviceInfoContent(remember { mutableStateOf(false) }, state, viewModel) }
    }
    if (askSync.value) {
        AppDialog({
            askSync.value = false
            // Setting Loading before the launch lets the screen show progress at once, before
            // StatusCheckCoroutine has done anything.
            viewModel.state.value = viewModel.state.value.copy(connectionState = ConnectionState.Loading)
            viewModel.scope.launch { StatusCheckCoroutine(viewModel).run() }
        }, { askSync.value = false }) { SyncScreenContent(3)() }
    }
    if (emailLogs.value) BasicAlertDialog({ emailLogs.value = false }) {
        val sender: InspectionViewModel = viewModel()
        // Remembered inside the dialog, so the field starts empty each time the dialog opens:
        // closing it drops this state from composition.
        val email = remember { mutableStateOf("") }
        DialogSurface {
            SendLogsDialog(email.value, { email.value = it }) {
                sender.send(email.value, NotificationChannel.EMAIL)
                emailLogs.value = false
            }
        }
    }
}
