/*
 * Builds a full-screen, horizontally centred column of four inspection menu items, each a title,
 * an optional message and a button. Tapping an enabled button passes the value string of the
 * matching inspection action to onSelect, and the caller decides what that string triggers. The
 * start-inspection and email items are created disabled, so only send logs and the information
 * packet react to taps. The private helper at the end lays out each item as a row.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.cognito.serialization.AppUtils
import inspection.InspectionAction as LogAction

@Composable
fun InspectionLogsContent(
    onSelect: (String) -> Unit
) {
    Column(modifier = Modifier.fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Shown disabled; its handler is a reference to NoOpAction.third, whose body is empty.
        AppUtils.accessibilityPopup(
            title = "Inspect logs for the 24-hour period and the previous days for one HOS cycle",
            message = "select Start Inspection and give your divece to the officer",
            buttonLabel = "Start Inspection",
            enabled = false,
            onClick = NoOpAction::third
        )
        // Relies on the default enabled = true, so taps hand LogAction.SEND_LOGS.value to
        // onSelect.
        AppUtils.accessibilityPopup(
            title = "Send logs for the 24-hour period and the previous days for one HOS cycle",
            message = "Send your logs to the officer if they request",
            buttonLabel = "SEND LOGS",
            onClick = { onSelect(LogAction.SEND_LOGS.value) }
        )
        // Disabled, so the EMAIL_LOGS callback does not fire unless enabled is changed.
        AppUtils.accessibilityPopup(
            title = "Email logs for the 24-hour period and the previous days for one HOS cycle as PDF",
            message = "Email your logs in the PDF format",
            buttonLabel = "EMAIL LOGS",
            enabled = false,
            onClick = { onSelect(LogAction.EMAIL_LOGS.value) }
        )
        // The message is empty, so the helper renders only the title text for this item.
        AppUtils.accessibilityPopup(
            title = "Company ELD certifies that use of the Company ELD app with Company ELD device complies with all requirements for ELD as defined in Federal Motor Carrier Safety Regulations 49 CFR part 395 Subpart B",
            message = "",
            buttonLabel = "INFORMATION PACKET",
            enabled = true,
            onClick = { onSelect(LogAction.INFORMATION_PACKET.value) }
        )
    }
}

/**
 * One item of the menu: its title and the message under it, with its button beside them; a
 * disabled button ignores taps.
 */
@Composable
private fun AppUtils.accessibilityPopup(title: String, message: String, buttonLabel: String, enabled: Boolean = true, onClick: () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(8.dp, 4.dp), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives the text column whatever width the button leaves, so long titles wrap
        // instead of pushing the button off the row.
        Column(Modifier.weight(1f)) {
            Text(title, fontSize = 13.sp)
            if (message.isNotEmpty()) Text(message, fontSize = 12.sp)
        }
        Button(onClick, enabled = enabled) { Text(buttonLabel) }
    }
}
