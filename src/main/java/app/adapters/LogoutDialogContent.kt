package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.driver.MainViewModel as AccountViewModel
import app.ui.common.AppDialog

/**
 * Yes closes the dialog and logs out through [viewModel], then runs [onLogout]; the title and
 * question sit 20 dp apart inside 20 dp padding.
 */
@Composable
fun LogoutDialogContent(
    viewModel: AccountViewModel = viewModel(), onLogout: () -> Unit, onDismiss: () -> Unit
) {
    AppDialog({ onDismiss(); viewModel.logout(onLogout) }, onDismiss) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp)
    ) {
        Text("Logout", fontSize = 20.sp, fontWeight = FontWeight.Bold)

        Text("Are you sure you want to logout?", color = Color.Gray)
    }
}
}
