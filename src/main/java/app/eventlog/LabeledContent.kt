/*
 * Builds a composable row with an icon and a text 5 dp apart. Both turn primary when the shared
 * int state equals this entry's index, and secondary otherwise. Reading the state inside the
 * lambda recomposes the row when indexedCallback writes a new index.
 */
package app.eventlog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.graphics.Colors

/** Icon and text of [labelPair], highlighted while [state] holds [menuInsetIndex]. */
fun labeledContent(
    labelPair: Pair<String, ImageVector>,
    menuInsetIndex: Int,
    state: MutableIntState,
): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(5.dp)) {
        // The icon has no content description, so the text beside it names the entry.
        Icon(
            labelPair.second,
            null,
            tint =
                if (state.intValue ==
                    menuInsetIndex
                ) {
                    Colors.primary
                } else {
                    Colors.secondary
                },
        )
        // This uses the same check as the icon tint, so icon and text always switch color
        // together.
        Text(labelPair.first, color = if (state.intValue == menuInsetIndex) Colors.primary else Colors.secondary)
    }
}
