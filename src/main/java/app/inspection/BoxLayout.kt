/*
 * Draws only a TopAppBar whose title and back icon come from LogScreenLambdas; tapping the icon
 * calls onBack and ignores its return value.
 */
package app.inspection

import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import app.emaillogs.LogScreenLambdas

/**
 * The ELD Information Packet page: its top bar, with the way back ([onBack]); the tree has no
 * text for its body.
 */
object BoxLayout {
    @Composable
    fun inspectionBox(onBack: () -> Any) {
        TopAppBar({ LogScreenLambdas.eldInfoHeader() }, navigationIcon = { IconButton({ onBack() }) { LogScreenLambdas.backIcon() } })
    }
}
