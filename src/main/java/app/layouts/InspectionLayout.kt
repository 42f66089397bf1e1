/*
 * Draws a column with a TopAppBar and a full-width recipient email field; the typed text lives in
 * a remembered MutableState.
 */
package app.layouts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.emaillogs.LogScreenLambdas

/**
 * The Email Logs screen as far as the tree has it: its top bar, with the way back ([onBack]), and
 * the Recipient Email; the sending code is not in the tree.
 */
object InspectionLayout {
    @Composable
    fun animate(modifier: Modifier, onBack: () -> Any) {
        // remember keeps the text across recompositions, but the text starts empty again once the
        // screen leaves composition.
        val email = remember { mutableStateOf("") }
        Column(modifier) {
            // The back icon calls onBack and ignores its return value.
            TopAppBar({ LogScreenLambdas.emailLogsSection() }, navigationIcon = { IconButton({ onBack() }) { LogScreenLambdas.onBackIcon() } })
            // Each keystroke writes into email, which recomposes the field with the new text.
            OutlinedTextField(email.value, { email.value = it }, Modifier.fillMaxWidth().padding(16.dp), label = { LogScreenLambdas.recipientEmailLabel() })
        }
    }
}
