package app.solretix

import A.e_2
import A.g_2
import A.h_2
import A.i_2
import F.H0_2
import X.o_2
import app.hos.service.DutyStatusEvent
import app.model.DutyStatus
import app.theme.ChartColors
import g0.f_2
import j0.d_2
import kotlin.jvm.internal.Lambda
import u7.p_2

class ChartDrawLambda(
    val entries: List<*>?,
    val startTime: Long?,
    val variant: Int,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(target: Any?) {
        when (variant) {
            0 -> {
                val drawScope = target as d_2
                val width = f_2.d(drawScope.b())
                val height = f_2.b(drawScope.b())
                val lastStart: DutyStatus? = null
                var lines: ArrayList<DrawLine>? = null
                val entryList = entries
                // With null entries nothing is drawn.
                if (entryList != null) {
                    // Four status rows across the height, 24 hours across the width.
                    val lineHeight = height / 4
                    val lineWidth = width / 24
                    val firstEvent = p_2.r0(entryList) as DutyStatusEvent?
                    var current = H7.a_2.statusRow(if (firstEvent != null) firstEvent.status else lastStart) * lineHeight
                    lines = ArrayList()
                    val next = p_2.r0(entryList) as DutyStatusEvent?
                    val start = startTime
                    var prevOffset = 0.0f
                    if (start != null && next != null) {
                        val startMillis: Long = start
                        val timestamp = next.timestamp
                        // Shading is added only when the first entry starts at least one second
                        // after startTime.
                        if (startMillis + 1000 <= timestamp) {
                            // Shaded span from the start time up to the first entry; times are in milliseconds.
                            val gap = (timestamp - start).toFloat()
                            val sixty = 60f
                            // Milliseconds to hours times the width of one hour; for example
                            // 5,400,000 ms is 1.5 hours, or 1.5 × lineWidth.
                            prevOffset = gap / sixty / sixty / 1000 * lineWidth + 0.0f
                            val shade = h0.q.b(ChartColors.highlightColor, 0.1f)
                            lines.add(DrawLine(0.0f, 0.0f, prevOffset, 0.0f, shade, 0.0f))
                        }
                    }
                    @Suppress("UNCHECKED_CAST")
                    for (status in entryList as List<DutyStatusEvent>) {
                        // Despite its name, dx is a y coordinate: the row index times the row
                        // height.
                        val dx = H7.a_2.statusRow(status.status) * lineHeight
                        val ms = status.duration.toFloat()
                        val sixty = 60f
                        val color = ChartColors.lineColor
                        // Vertical step to the new status row, then a horizontal run for its duration.
                        lines.add(DrawLine(prevOffset, current, prevOffset, dx, color, 5.0f))
                        // The x position only ever grows, so durations that add up to more than 24
                        // hours are drawn past the width.
                        val end = ms / sixty / sixty / 1000 * lineWidth + prevOffset
                        H7.a_2.statusRow(status.status)
                        lines.add(DrawLine(prevOffset, dx, end, dx, color, 5.0f))
                        // The next vertical step starts at the row where this run ended.
                        current = dx
                        prevOffset = end
                    }
                }
                if (lines != null) {
                    for (line in lines) {
                        val startPoint = i4.a_2.b(line.startX, line.startY)
                        val endPoint = i4.a_2.b(line.endX, line.endY)
                        d_2.Q(drawScope, line.color, startPoint, endPoint, line.strokeWidth, 0, 496)
                    }
                }
            }
            else -> {
                val lazyListScope = target as i_2
                val entriesList = entries
                val start = startTime
                // One lazy-list item is added, and it renders every entry for the given start
                // time.
                val rowContent = H0_2(entriesList, 3, start)
                val composableRow = o_2(1807246899, true, rowContent)
                val contentType = g_2(0, null)
                val itemWrapper = h_2(0, composableRow)
                val itemContent = o_2(-1010194746, true, itemWrapper)
                val interval = e_2(null, contentType, itemContent)
                lazyListScope.a.d(1, interval)
            }
        }
    }
}
