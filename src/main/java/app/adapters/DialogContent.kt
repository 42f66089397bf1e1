package app.adapters

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.lists.EditListBody
import app.ui.DialogSurface

// The meaning of each value depends on kind:
// 0 dialog with two text buttons, 2 list editing dialog; the other kinds wait in src/pending.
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
            0 -> {
                // title is a composable drawn above the two buttons.
                Column(
                    modifier = Modifier.background(Color.White)
                ) {
                    (title as @Composable () -> Unit)()

                    Row {
                        // primary and secondary are the click actions; tertiary and quaternary are
                        // their labels.
                        TextButton(onClick = primary as () -> Unit) {
                            with(ButtonLabelContent(tertiary as String, 0)) { ButtonLabelContent() }
                        }

                        TextButton(onClick = secondary as () -> Unit) {
                            with(ButtonLabelContent(quaternary as String, 1)) { ButtonLabelContent() }
                        }
                    }
                }
            }
            2 -> {
                val items = title as List<*>
                val size = items.size
                println("EditListDialog  ${tertiary as String}  count $size $items")

                // The query is not saved, so it resets to empty whenever this dialog leaves
                // composition.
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
