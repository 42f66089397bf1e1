/*
 * Wraps the Material 3 AlertDialog with a fixed pair of Yes and No buttons.
 */
package app.ui.common

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/** A yes/no dialog around [content]; Yes runs [positiveAction], No and outside taps [onDismiss]. */
@Composable
fun AppDialog(positiveAction: () -> Unit, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    // content fills the text slot, so any composable, not only a string, can be the body.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(positiveAction) { Text("Yes") } },
        dismissButton = { TextButton(onDismiss) { Text("No") } },
        text = content,
    )
}
