/*
 * Shows a blocking progress dialog with a message.
 */
package app.ui.progress

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/** A spinner with [text] in a dialog that cannot be dismissed; it leaves when the caller drops it. */
@Composable
fun LoadingIndicator(text: String) {
    Dialog(onDismissRequest = {}) {
        // Dialog draws no surface of its own, so the white background keeps the spinner and text
        // readable over the dimmed screen.
        Row(
            Modifier.background(Color.White).padding(20.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Indeterminate: it spins without showing any progress amount.
            CircularProgressIndicator()
            Text(text)
        }
    }
}
