/*
 * Fixed, fully opaque ARGB colours; primary and link share one value, and indicator is white.
 */
package app.graphics

import androidx.compose.ui.graphics.Color

/**
 * The app's own colours.
 */
object Colors {
    val primary = Color(0xFF1565C0)
    val secondary = Color(0xFF616161)
    val highlight = Color(0xFFEF6C00)
    val textPrimary = Color(0xFF212121)
    val link = Color(0xFF1565C0)
    val indicator = Color(0xFFFFFFFF)
}
