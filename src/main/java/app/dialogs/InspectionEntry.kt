/*
 * Composes the Send Logs screen: a top bar with back navigation over the shared form, fed by
 * InspectionViewModel's state and a locally held comment.
 */
package app.dialogs

import androidx.compose.foundation.layout.Column
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.adapters.DialogContent
import app.eld.shipping.InspectionViewModel
import app.emaillogs.EmailActionLambda
import app.emaillogs.LogScreenLambdas

/**
 * The Send Logs screen: the send-logs form (DialogContent 1) with the Comment (the inspection code)
 * and the Data Transfer Type, WEB or EMAIL (EMAIL at first); SEND (BranchingLambda 5) puts the
 * driver ON duty for the DOT inspection and asks the server to send the logs. [onBack] leads back
 * to the inspection menu.
 */
@Composable
internal fun inspectionEntry(viewModel: InspectionViewModel = viewModel(), onBack: () -> Any) {
    // Collected as Compose state so the form recomposes on each view model update.
    val state = viewModel.state.collectAsState()
    // Lives only while this screen is composed: leaving and returning starts with an empty
    // comment.
    val comment = remember { mutableStateOf("") }
    val transferType = remember(EmailActionLambda.emailKindState) as MutableState<*>
    Column {
        TopAppBar({ LogScreenLambdas.sendLogsSection() }, navigationIcon = { IconButton({ onBack() }) { LogScreenLambdas.onBackNavIcon() } })
        // DialogContent returns the composable, which is called at once; every keystroke replaces
        // the comment and recomposes the form.
        DialogContent(comment.value, { text: String -> comment.value = text }, transferType, state, viewModel, 1)()
    }
}
