package app.account.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.BasicAlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Button
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.driver.State as AccountState
import app.driver.MainViewModel as AccountViewModel
import app.driver.SubmitStatus as RequestStatus
import app.driver.ConnectionState as SyncStatus
import app.ui.common.AppDialog
import app.ui.components.InfoRow
import app.ui.progress.LoadingIndicator
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.ButtonDefaults
import androidx.compose.ui.text.input.KeyboardType
import app.ui.common.isValidEmail
import app.theme.ButtonBackground as ButtonColor

/**
 * Renders the account details and, below them, any dialogs whose conditions currently hold; each
 * dialog check is a separate if, so the logout dialog, the loading indicator and one submit-status
 * dialog can all be on screen together. The caller owns showLogoutDialog and sets it to true to
 * open the logout prompt; this function only ever resets it to false.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceInfoContent(
    showLogoutDialog: MutableState<Boolean>,
    state: State<AccountState>,
    viewModel: AccountViewModel
) {
    // Every row reads state.value, so any new AccountState emitted to the passed State recomposes
    // all rows with the latest details and version.
    Column(modifier = Modifier.padding(10.dp)) {
        InfoRow("Name", state.value.driverInfo.fullName)
        HorizontalDivider()
        InfoRow("License", state.value.driverInfo.licenseNumber)
        HorizontalDivider()
        InfoRow("Carrier", state.value.driverInfo.carrierName)
        HorizontalDivider()
        InfoRow("Main Office Address", state.value.driverInfo.mainOffice)
        HorizontalDivider()
        InfoRow("Time Zone", state.value.driverInfo.timeZone)
        HorizontalDivider()
        InfoRow("Version", state.value.version)
    }

    // Confirming calls logout with an empty callback and then clears the flag; dismissing only
    // clears the flag, so the prompt closes either way and logout runs only on the positive
    // action.
    if (showLogoutDialog.value) {
        AppDialog(
            positiveAction = {
                viewModel.logout {}
                showLogoutDialog.value = false
            },
            onDismiss = { showLogoutDialog.value = false }
        ) {
            Text(text = "Are you sure you want to Logout?")
        }
    }

    // The indicator shows only while connectionState is exactly Loading and disappears on the next
    // recomposition after it changes to any other value.
    if (state.value.connectionState == SyncStatus.Loading) {
        LoadingIndicator("Syncing Data...")
    }

    // The empty onDismissRequest means tapping outside or pressing back does nothing, so this
    // dialog stays up for as long as submitStatus stays Failure. SyncScreenContent is called with
    // an argument and the composable it returns is invoked at once inside the dialog.
    if (state.value.submitStatus == RequestStatus.Failure) {
        BasicAlertDialog(onDismissRequest = {}) {
            SyncScreenContent(4)()
        }
    }

    // Failure and Success are compared against the same value, so at most one of these two dialogs
    // is shown at a time; this one also ignores dismiss requests and stays until submitStatus
    // changes.
    if (state.value.submitStatus == RequestStatus.Success) {
        BasicAlertDialog(onDismissRequest = {}) {
            SyncScreenContent(5)()
        }
    }
}

/**
 * Prompts for an address, shows an optional error above the field, and reports the user's choice
 * through onSave or onLater without closing itself.
 */
@Composable
fun MacAddressDialog(error: String, onSave: (String) -> Unit, onLater: () -> Unit) {
    // The typed address lives only in this dialog's composition and starts empty each time the
    // dialog enters composition; Save hands the typed text to onSave.
    val (macAddress, setMacAddress) = remember { mutableStateOf("") }

    Column(modifier = Modifier.background(Color.White)) {
        TopAppBar(
            title = { Text(text = "ELD MAC address") },
            navigationIcon = { Icon(Icons.Filled.Settings, contentDescription = null) }
        )
        Column(
            modifier = Modifier
                .padding(start = 16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(5.dp)
        ) {
            // An empty error string hides the whole warning row, so callers pass an empty string
            // when there is nothing to report.
            if (error.isNotEmpty()) {
                Row(
                    modifier = Modifier.padding(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(Icons.Filled.Warning, contentDescription = "Warning", tint = Color.Red)
                    Text(
                        text = error,
                        color = Color.Red,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
            Text(
                text = "Enter ELD MAC address listed on the device:",
                color = Color.Gray,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold
            )
            TextField(
                value = macAddress,
                onValueChange = setMacAddress,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(text = "MAC address") },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(backgroundColor = Color.White)
            )
            // Save is enabled for any non-empty text and passes it unchanged, for example " ab" is
            // sent with its leading space; no address format is checked here.
            Button(
                onClick = { onSave(macAddress) },
                modifier = Modifier.fillMaxWidth().padding(5.dp),
                enabled = macAddress.isNotEmpty()
            ) {
                Text(text = "Save")
            }
            // Later is always enabled and does not pass the typed text, so whatever was entered is
            // dropped when the dialog leaves composition.
            Button(
                onClick = { onLater() },
                modifier = Modifier.fillMaxWidth().padding(5.dp)
            ) {
                Text(text = "Later")
            }
        }
    }
}

/**
 * Stateless form: the caller holds the email text, gets each edit through onEmailChange and must
 * pass the new value back for the field to update.
 */
@Composable
fun SendLogsDialog(email: String, onEmailChange: (String) -> Unit, onSend: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize().padding(start = 10.dp, top = 10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Text(text = "Send Logs via email", fontSize = 20.sp)
        TextField(
            value = email,
            onValueChange = onEmailChange,
            modifier = Modifier.fillMaxWidth(),
            label = { Text(text = "Email address") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
            // The focused underline turns red while the address is not a valid email
            colors = TextFieldDefaults.textFieldColors(
                backgroundColor = Color.White,
                focusedIndicatorColor = if (isValidEmail(email)) Color.Black else Color.Red,
                unfocusedIndicatorColor = Color.Gray
            )
        )
        // The same isValidEmail check drives both the underline colour and this enabled flag, so
        // Send can only be pressed while the underline would be black, and onSend receives no
        // argument because the caller already holds the email.
        Button(
            onClick = { onSend() },
            modifier = Modifier.fillMaxWidth().padding(5.dp),
            enabled = isValidEmail(email),
            colors = ButtonDefaults.buttonColors(containerColor = ButtonColor)
        ) {
            Text(text = "Send")
        }
    }
}
