/*
 * Shows a heading and one radio row per channel entry. The current pick is kept in remembered
 * state, and each tap is reported to the caller.
 */
package app.logs

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.emaillogs.EmailActionLambda
import app.emaillogs.EnumEntriesHolder
import app.emaillogs.LogScreenLambdas

/** The Data Transfer Type choice, WEB or EMAIL (EMAIL at first); a tap calls back the picked channel. */
@Composable
fun LogsPickerEffect(onLogsPicked: (Any?) -> Unit) {
    val picked = remember(EmailActionLambda.emailKindState) as MutableState<Any?>
    LogScreenLambdas.dataTransferTypeLabel()
    for (type in EnumEntriesHolder.entries) {
        // Tapping anywhere on the row selects it. Tapping the current pick again still calls
        // onLogsPicked.
        Row(Modifier.selectable(picked.value == type) { picked.value = type; onLogsPicked(type) }, verticalAlignment = Alignment.CenterVertically) {
            // onClick is null so that the row's selectable modifier handles the tap.
            RadioButton(picked.value == type, null)
            Text(type.name)
        }
    }
}
