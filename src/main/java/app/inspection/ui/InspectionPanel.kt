/*
 * Renders one row of a selectable list, picked out of items by index, so a list caller can invoke
 * it once per position.
 */
package app.inspection.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// One list row: the label on the left, a select button on the right, then a divider.
@Composable
fun InspectionPanel(
    items: List<String>,
    onItemClick: (String) -> Unit,
    index: Int
) {
    // index must lie within items' bounds, or the lookup throws IndexOutOfBoundsException during
    // composition.
    val item = items[index]
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(item, modifier = Modifier.padding(10.dp).align(Alignment.CenterStart), fontSize = 17.sp)
        Button(
            onClick = { onItemClick(item) },
            modifier = Modifier.align(Alignment.CenterEnd).padding(end = 10.dp)
        ) {
            Text("Select")
        }
    }
    Divider()
}
