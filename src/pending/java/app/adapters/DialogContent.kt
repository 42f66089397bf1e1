package app.adapters

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.DialogNavigator
import androidx.navigation.compose.LocalOwnersProvider
import app.logs.LogSender
import app.logs.LogsPickerEffect
import app.logs.SendButtonContent
import app.logs.SendLogsTexts
import app.logs.UploadState
import app.logs.UploadStatus
import app.theme.AppColors

// The meaning of each value depends on kind:
// 0 dialog with two text buttons, 1 send-logs form, 2 list editing dialog, otherwise a navigation dialog entry.
class DialogContent(
    val title: Any?,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val kind: Int
) {
    /**
     * Takes tertiary first as a String and primary as a MutableState; the values land in the same
     * fields as the primary constructor.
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
     * Every cast is unchecked: a value of the wrong type for the kind throws ClassCastException
     * here, and a wrong generic argument surfaces only when the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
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
                    // tertiary is the current text and title receives edits, so the field changes
                    // only after the new text is passed back in.
                    val text = tertiary as String
                    OutlinedTextField(
                        value = text,
                        onValueChange = title as (String) -> Unit,
                        modifier = Modifier.fillMaxWidth(),
                        label = SendLogsTexts.fieldLabel,
                        colors = colors
                    )

                    val logsState = primary as MutableState<Any?>
                    // remember keyed on logsState keeps the same lambda across recompositions
                    // until the state object changes.
                    val onLogsPicked: (Any?) -> Unit = remember(logsState) { { logsState.value = it } }
                    LogsPickerEffect(onLogsPicked)

                    val status = secondary as State<UploadState>
                    // Sending is disabled while an upload is loading and after it succeeds; every
                    // other status allows a send.
                    val enabled = status.value.status != UploadStatus.Success
                            && status.value.status != UploadStatus.Loading
                    val sender = quaternary as LogSender
                    Button(
                        onClick = { sender.send(text, logsState) },
                        modifier = Modifier.fillMaxWidth().padding(5.dp),
                        enabled = enabled,
                        colors = ButtonDefaults.buttonColors(containerColor = AppColors.accent),
                        content = { SendButtonContent(status) }
                    )
                }
            }
            else -> {
                val navigator = tertiary as DialogNavigator
                val dialogsToDispose = secondary as SnapshotStateList<NavBackStackEntry>
                val backStackEntry = title as NavBackStackEntry
                // Keyed on the entry, so a different entry disposes the previous effect. The entry
                // stays in dialogsToDispose while it is shown; on disposal the navigator is told
                // the transition is complete, and then the entry is removed.
                DisposableEffect(backStackEntry) {
                    dialogsToDispose.add(backStackEntry)
                    onDispose {
                        navigator.onTransitionComplete(backStackEntry)
                        dialogsToDispose.remove(backStackEntry)
                    }
                }

                val destination = quaternary as DialogNavigator.Destination
                // Provides the entry's lifecycle, view model store and saved state to the
                // destination, with saveable state kept in the holder.
                backStackEntry.LocalOwnersProvider(primary as SaveableStateHolder) {
                    destination.content(backStackEntry)
                }
            }
        }
    }
}
