/*
 * Renders a titled column of the list's entries, each on its own row with a delete button,
 * followed by an input field and an add button. The caller owns the query text, the list and the
 * tooLong flag. This composable only reads them and reports edits through the callbacks.
 */
package app.lists

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.solretix.ButtonLabelLambda

/**
 * The list editing dialog: [items] each with DELETE ([onDelete]), and a Number field whose text ADD
 * hands to [onAdd]; [tooLong] turns true when the list would pass its length limit, and typing clears it.
 */
@Composable
fun EditListBody(title: String, tooLong: MutableState<Any?>, query: String, onQueryChange: (String) -> Unit,
                 onAdd: (Any?) -> Unit, items: List<*>, onDelete: (Any?) -> Unit) {
    Column(Modifier.padding(16.dp), Arrangement.spacedBy(8.dp)) {
        Text(title, fontWeight = FontWeight.Bold)
        for (item in items) Row(verticalAlignment = Alignment.CenterVertically) {
            Text("$item", Modifier.weight(1f))
            TextButton({ onDelete(item) }) { ButtonLabelLambda.deleteLabel(this) }
        }
        // Any edit resets the error before passing the new text on. The field turns red only while
        // the flag is exactly true.
        OutlinedTextField(query, { tooLong.value = false; onQueryChange(it) }, label = { Text("Number") }, isError = tooLong.value == true)
        if (tooLong.value == true) Text("Too long", color = Color.Red)
        // ADD passes the trimmed text, so " 42 " becomes "42". The field is emptied only if onAdd
        // has not set the flag by the time it returns.
        Button({ onAdd(query.trim()); if (tooLong.value != true) onQueryChange("") }, enabled = query.isNotBlank()) { ButtonLabelLambda.addLabel(this) }
    }
}
