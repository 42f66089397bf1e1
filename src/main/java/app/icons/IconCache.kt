/*
 * Holds one icon, null until some code builds it and stores it here.
 */
package app.icons

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Icons the app builds itself, kept once built.
 */
object IconCache {
    var keyboardArrowDown: ImageVector? = null
}
