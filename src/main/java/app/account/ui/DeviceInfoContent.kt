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
import app.driver.State as AccountState
import app.driver.MainViewModel as AccountViewModel
import app.driver.SubmitStatus as RequestStatus
import app.driver.ConnectionState as SyncStatus
import app.ui.common.AppDialog
import app.ui.components.InfoRow
import app.ui.progress.LoadingIndicator

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeviceInfoContent(
    showLogoutDialog: MutableState<Boolean>,
    state: State<AccountState>,
    viewModel: AccountViewModel
) {
    // Each field reads state.value directly, so any change to AccountState recomposes all six
    // rows.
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

    if (showLogoutDialog.value) {
        AppDialog(
            positiveAction = {
                showLogoutDialog.value = false
            },
            onDismiss = { showLogoutDialog.value = false }
        ) {
            Text(text = "Are you sure you want to Logout?")
        }
    }

    // The loading indicator is drawn after the info column and dialogs above, so it is layered
    // over them while syncing.
    if (state.value.connectionState == SyncStatus.Loading) {
        LoadingIndicator("Syncing Data...")
    }

    if (state.value.submitStatus == RequestStatus.Failure) {
        // onDismissRequest does nothing, so this dialog stays up for as long as requestStatus
        // remains Failure; only a change in state removes it.
        BasicAlertDialog(onDismissRequest = {}) {
            SyncScreenContent(4)()
        }
    }

    if (state.value.submitStatus == RequestStatus.Success) {
        // Like the failure dialog, this one cannot be dismissed by the user and leaves only when
        // requestStatus moves off Success.
        BasicAlertDialog(onDismissRequest = {}) {
            SyncScreenContent(5)()
        }
    }
}
