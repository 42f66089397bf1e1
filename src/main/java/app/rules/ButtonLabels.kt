/*
 * Reusable composable button contents that draw one fixed label inside a button's row scope. The
 * label is chosen by the integer kind given at construction, and the three companion instances
 * cover each branch.
 */
package app.rules

import androidx.compose.foundation.layout.RowScope as ButtonScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ButtonLabels(private val kind: Int) :
    @Composable (ButtonScope) -> Unit {
    @Composable
    override fun invoke(p1: ButtonScope) {
        when (kind) {
            0 -> {
                    Text(
                        "SAVE",
                    )
            }

            1 -> {
                    Text(
                        "CANCEL",
                    )
            }

            else -> {
                    // Any kind other than 0 or 1 lands here, so OK_BUTTON, built with 2, shows
                    // "OK".
                    Text(
                        "OK",
                    )
            }
        }
    }

    companion object {
        val SAVE_BUTTON = ButtonLabels(0)
        val CANCEL_BUTTON = ButtonLabels(1)
        val OK_BUTTON = ButtonLabels(2)
    }
}
