/*
 * Draws a status chart onto a DrawScope that arrives as an untyped argument. The entries are
 * walked once to build a list of DrawLine segments, and that list is then drawn in order. Each
 * entry adds a vertical step from the previous row to its own row, then a horizontal run whose
 * length is its duration, with the full width standing for 24 hours. Only variant 0 draws; any
 * other variant does nothing.
 */
package app.solretix

import app.hos.service.DutyStatusEvent
import eld.model.DutyStatus
import app.theme.ChartColors
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import kotlin.jvm.internal.Lambda

class ChartDrawLambda(
    val entries: List<*>?,
    val startTime: Long?,
    val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                val drawScope = target as DrawScope
                val width = drawScope.size.width
                val height = drawScope.size.height
                // lastStart is always null, so an empty entry list passes null to statusRow for
                // the starting row.
                val lastStart: DutyStatus? = null
                var lines: ArrayList<DrawLine>? = null
                val entryList = entries
                if (entryList != null) {
                    // Four status rows across the height, 24 hours across the width.
                    val lineHeight = height / 4
                    val lineWidth = width / 24
                    val firstEvent = entryList.firstOrNull() as DutyStatusEvent?
                    var current = statusRow(if (firstEvent != null) firstEvent.status else lastStart) * lineHeight
                    lines = ArrayList()
                    val next = entryList.firstOrNull() as DutyStatusEvent?
                    val start = startTime
                    var prevOffset = 0.0f
                    if (start != null && next != null) {
                        val startMillis: Long = start
                        val timestamp = next.timestamp
                        // The shade is added only when the first entry is at least one second
                        // after startTime. Otherwise prevOffset stays 0 and the first step starts
                        // at the left edge.
                        if (startMillis + 1000 <= timestamp) {
                            // Shaded span from the start time up to the first entry; times are in milliseconds.
                            val gap = (timestamp - start).toFloat()
                            val sixty = 60f
                            // Dividing milliseconds by 3,600,000 gives hours. For example, a
                            // 480-pixel width gives lineWidth 20, so a gap of 5,400,000 ms (1.5 h)
                            // ends at x = 30.
                            prevOffset = gap / sixty / sixty / 1000 * lineWidth + 0.0f
                            val shade = ChartColors.highlightColor.copy(alpha = 0.1f)
                            lines.add(DrawLine(0.0f, 0.0f, prevOffset, 0.0f, shade, 0.0f))
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (status in entryList as List<DutyStatusEvent>) {
                        val dx = statusRow(status.status) * lineHeight
                        val ms = status.duration.toFloat()
                        val sixty = 60f
                        val color = ChartColors.lineColor
                        // Vertical step to the new status row, then a horizontal run for its duration.
                        lines.add(DrawLine(prevOffset, current, prevOffset, dx, color, 5.0f))
                        val end = ms / sixty / sixty / 1000 * lineWidth + prevOffset
                        lines.add(DrawLine(prevOffset, dx, end, dx, color, 5.0f))
                        current = dx
                        prevOffset = end
                    }
                }
                if (lines != null) {
                    for (line in lines) {
                        val startPoint = Offset(line.startX, line.startY)
                        val endPoint = Offset(line.endX, line.endY)
                        drawScope.drawLine(line.color, startPoint, endPoint, line.strokeWidth)
                    }
                }
            }
        }
    }
}
