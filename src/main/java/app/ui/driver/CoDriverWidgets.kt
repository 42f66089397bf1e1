/*
 * Small co-driver widgets: a name, two dropdowns built on one private Picker, a confirmation
 * dialog that hands off to AppDialog, and an extension on State. Each dropdown turns its options
 * into pairs of label and action. Picker shows the current label and runs the action of the item
 * chosen.
 */
package app.ui.driver

import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.result2.DutyStatusLabeled
import app.types.DriverType
import app.eld.shipping.State
import app.ui.common.AppDialog

/** The co-driver's name. */
@Composable
fun CoDriverCard(name: String) = Text(name)

/** The picked status; tapping it lists [options]. */
@Composable
fun CoDriverStatusDropdown(options: List<DutyStatusLabeled>, selected: DutyStatusLabeled, onSelected: (DutyStatusLabeled) -> Unit) =
    Picker(selected.label, options.map { it.label to { onSelected(it) } })

/** The picked type; tapping it lists [options]. */
@Composable
fun TypeDropdown(options: List<DriverType>, selected: DriverType, onSelected: (DriverType) -> Unit) =
    Picker(selected.name, options.map { it.name to InvokeCallback(onSelected, it) })

/**
 * Shared by both dropdowns: each entry in items pairs a shown label with the action to run, and an
 * empty list opens an empty menu.
 */
@Composable
private fun Picker(selected: String, items: List<Pair<String, () -> Unit>>) {
    // Remembered per Picker; tapping the button opens the menu, and a dismiss or a pick closes it.
    val open = remember { mutableStateOf(false) }
    OutlinedButton({ open.value = true }) { Text(selected) }
    DropdownMenu(open.value, { open.value = false }) {
        for ((label, pick) in items) DropdownMenuItem({ Text(label) }, { open.value = false; pick() })
    }
}

/** A yes/no confirmation around [content]. */
@Composable
fun ConfirmDialog(onConfirm: () -> Unit, onDismiss: () -> Unit, content: @Composable () -> Unit) = AppDialog(onConfirm, onDismiss, content)

/** Whether the team has a second driver: the model sets isCoDriver when the profile names one. */
val State.hasCoDriver get() = isCoDriver
