package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.account.ui.ContentLambda
import app.dispatch.BranchingLambda
import app.eld.shipping.InspectionViewModel
import app.emaillogs.EmailActionLambda
import app.emaillogs.EnumEntriesHolder
import app.emaillogs.LogScreenLambdas
import eld.model.NotificationChannel

/**
 * The Send Logs screen: the Comment (the inspection code) and the Data Transfer Type, WEB or
 * EMAIL (EMAIL at first); SEND (BranchingLambda 5) puts the driver ON duty for the DOT inspection
 * and asks the server to send the logs. [onBack] leads back to the inspection menu.
 */
@Composable
internal fun inspectionEntry(viewModel: InspectionViewModel = viewModel(), onBack: () -> Any) {
    val state = viewModel.state.collectAsState()
    val comment = remember { mutableStateOf("") }
    @Suppress("UNCHECKED_CAST")
    val transferType = remember(EmailActionLambda.emailKindState) as MutableState<NotificationChannel>
    Column {
        TopAppBar({ LogScreenLambdas.sendLogsSection() }, navigationIcon = { IconButton({ onBack() }) { LogScreenLambdas.onBackNavIcon() } })
        Column(Modifier.padding(16.dp)) {
            OutlinedTextField(comment.value, { comment.value = it }, Modifier.fillMaxWidth(), label = { LogScreenLambdas.commentLabel() })
            LogScreenLambdas.dataTransferTypeLabel()
            for (type in EnumEntriesHolder.entries) {
                Row(Modifier.selectable(transferType.value == type) { transferType.value = type }, verticalAlignment = Alignment.CenterVertically) {
                    RadioButton(transferType.value == type, null)
                    Text(type.name)
                }
            }
            Button({ BranchingLambda(viewModel, comment.value, transferType, 5)() }) { ContentLambda(4, state)(this) }
        }
    }
}
