/*
 * Maps duty statuses to chart rows and hands the day's events to a canvas draw lambda. The canvas
 * fills the width at 108 dp, which is four rows of 27.
 */
package app.solretix

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.hos.service.DutyStatusEvent
import eld.model.DutyStatus

/** One segment of the duty chart, in pixels. */
data class DrawLine(val startX: Float, val startY: Float, val endX: Float, val endY: Float, val color: Color, val strokeWidth: Float)

/** The chart row of a status, in the order of statusLabels: OFF (and PC), SB, D, ON (and YM). */
fun statusRow(status: DutyStatus?): Int = when (status) {
    /**
     * Null and every unlisted status fall to row 0. For example, DR gives 2, and YM shares row 3
     * with ON.
     */
    DutyStatus.SB -> 1
    DutyStatus.DR -> 2
    DutyStatus.ON, DutyStatus.YM -> 3
    else -> 0
}

/** The day's duty statuses drawn over 24 hours, one 27-high row per status. */
@Composable
fun drawDutyChart(events: List<DutyStatusEvent>?, startTime: Long?) {
    Canvas(Modifier.fillMaxWidth().height(108.dp), onDraw = ChartDrawLambda(events, startTime, 0))
}
