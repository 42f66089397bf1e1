/*
 * Draws one line with a bold label for profile screens.
 */
package app.ui.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/** One labelled line of a profile: the label in bold, then its value. */
@Composable
fun InfoRow(label: String, value: String) {
    // The 8 dp vertical padding spaces out stacked rows; the label Text carries the colon and
    // trailing space before the value.
    Row(Modifier.padding(vertical = 8.dp)) {
        Text("$label: ", fontWeight = FontWeight.Bold)
        Text(value)
    }
}
