/*
 * Draws one of three dialog bodies, chosen by kind, and casts the five untyped slots to whatever
 * that kind needs. Kind 0 shows a composable title over two text buttons. Kind 1 shows a comment
 * field, a logs picker and a send button bound to an upload state. Kind 2 shows a searchable list
 * editor on a dialog surface. Any other kind draws nothing, since the when has no else branch.
 */
package app.adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.lists.EditListBody
import app.eld.shipping.InspectionViewModel as LogSender
import app.logs.LogsPickerEffect
import app.account.ui.ContentLambda
import app.emaillogs.LogScreenLambdas
import app.eld.shipping.InspectionState as UploadState
import app.driver.ConnectionState as UploadStatus
import app.theme.ButtonBackground
import app.dispatch.BranchingLambda
import app.ui.DialogSurface

// The meaning of each value depends on kind:
// 0 dialog with two text buttons, 1 send-logs form, 2 list editing dialog; the other kinds wait in src/pending.
class DialogContent(
    val title: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) {
    /**
     * Lets callers pass the label text first; it only reorders arguments into the primary
     * constructor, so every slot keeps its meaning.
     */
    constructor(
        tertiary: String,
        title: Any?,
        primary: MutableState<*>,
        secondary: Any?,
        quaternary: Any?,
        kind: Int
    ) : this(title, primary, secondary, tertiary, quaternary, kind)

    /**
     * These casts check only the raw class at runtime, so a slot of the wrong class throws
     * ClassCastException here, while wrong type arguments surface later.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                Column(
                    modifier = Modifier.background(Color.White)
                ) {
                    (title as @Composable () -> Unit)()

                    Row {
                        // Primary and secondary are the click handlers, and tertiary and
                        // quaternary are their labels, in that order.
                        TextButton(onClick = primary as () -> Unit) {
                            with(ButtonLabelContent(tertiary as String, 0)) { ButtonLabelContent() }
                        }

                        TextButton(onClick = secondary as () -> Unit) {
                            with(ButtonLabelContent(quaternary as String, 1)) { ButtonLabelContent() }
                        }
                    }
                }
            }
            1 -> {
                Column(
                    modifier = Modifier.fillMaxSize().padding(start = 10.dp, top = 10.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Text("Send 8 Logs", fontSize = 20.sp)

                    val colors = TextFieldDefaults.outlinedTextFieldColors(
                        backgroundColor = Color.White,
                        focusedBorderColor = Color.Black,
                        unfocusedBorderColor = Color.Gray
                    )
                    // Tertiary holds the current comment and title receives each edit, so the
                    // field changes only when the caller feeds the new text back.
                    val text = tertiary as String
                    OutlinedTextField(
                        value = text,
                        onValueChange = title as (String) -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        label = { LogScreenLambdas.commentLabel() },
                        colors = colors
                    )

                    // Primary is the caller's state that receives picked logs; keying remember on
                    // it keeps one callback per state object across recompositions.
                    val logsState = primary as MutableState<Any?>
                    val onLogsPicked: (Any?) -> Unit = remember(logsState) { { logsState.value = it } }
                    LogsPickerEffect(onLogsPicked)

                    val status = secondary as State<UploadState>
                    // Disabled while the upload is loading and after it succeeds; any other status
                    // lets the user send.
                    val enabled = status.value.isLoading != UploadStatus.Success
                            && status.value.isLoading != UploadStatus.Loading
                    val sender = quaternary as LogSender
                    // Each click builds a fresh BranchingLambda from the sender, current text and
                    // logs state, then runs it immediately.
                    Button(
                        onClick = { BranchingLambda(sender, text, logsState, 5)() },
                        modifier = Modifier.fillMaxWidth().padding(5.dp),
                        enabled = enabled,
                        colors = ButtonDefaults.buttonColors(containerColor = ButtonBackground),
                        content = { ContentLambda(4, status)(this) }
                    )
                }
            }
            2 -> {
                // Title is the item list, tertiary a label that is logged and passed first, and
                // secondary and quaternary are item callbacks for EditListBody.
                val items = title as List<*>
                val size = items.size
                println("EditListDialog  ${tertiary as String}  count $size $items")

                // The query starts empty and survives recomposition but resets when the dialog
                // leaves the tree; destructuring gives the value and its setter.
                val (query, onQueryChange) = remember { mutableStateOf("") }

                DialogSurface {
                    EditListBody(
                        tertiary,
                        primary as MutableState<Any?>,
                        query,
                        onQueryChange,
                        secondary as (Any?) -> Unit,
                        items,
                        quaternary as (Any?) -> Unit
                    )
                }
            }
        }
    }
}
