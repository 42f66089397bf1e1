/*
 * Fixed colours shared across the app: a valid/invalid pair and the chart's line and highlight
 * colours.
 */
package app.theme

import androidx.compose.ui.graphics.Color

/** A valid form or certified day. */
val ValidColor = Color(0xFF2E7D32)

/** An invalid form or an uncertified day. */
val InvalidColor = Color(0xFFC62828)

/** The colours of the day's duty-status chart. */
object ChartColors {
    val lineColor = Color(0xFF1565C0)
    val highlightColor = Color(0xFF9E9E9E)
}
