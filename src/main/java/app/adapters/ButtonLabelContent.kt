package app.adapters

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

// kind 0 and 1 label text buttons, any other kind a filled button; all show the label alone.
class ButtonLabelContent(val label: String, val kind: Int) {
    /**
     * A RowScope extension, so it can only be called inside row content such as a button's.
     */
    @Composable
    fun RowScope.ButtonLabelContent() {

        Text(label)
    }
}
