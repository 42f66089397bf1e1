/*
 * Renders a daily duty log: a header row of 24 hour marks, plus a row that puts status labels, a
 * chart from drawDutyChart and per-status hour totals side by side. drawSummary walks the event
 * list once, turns each event's millisecond duration into hours and adds it to one of four totals,
 * then formats them into a DutySummary. statusLabels and the four total Texts share a 27dp row
 * height and the order OFF, SB, D, ON, so each label sits level with its total.
 */
@file:JvmName("DutyStatusGrid")

package app.solretix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import eld.model.DutyStatus as DutyStatusCode
import app.hos.service.DutyStatusEvent
import summary.DutySummary
import util.formatHours

/**
 * The order must match the four total Texts in drawSummary, or totals get the wrong labels.
 */
val statusLabels = listOf("OFF", "SB", "D", "ON")

@Composable
fun drawLogGrid(dp: Float) {
    // Hour marks across the day: midnight, 1-11, noon, 1-11
    val timeLabels = listOf(
        "M", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11",
        "N", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11"
    )
    var mWidth = dp.dp
    // Each of the 24 cells gets an equal share of the width; for example, 480 gives 20dp per hour
    // mark.
    var mSellWidth = (dp /  timeLabels.size).dp
    val inlineTextCellModifier = Modifier
        .size(mSellWidth)
    val gridModifier = Modifier
        .size(mWidth)
    Row(
        modifier = gridModifier,
    ) {
        for (i in timeLabels) {
            Box(modifier = inlineTextCellModifier) {
                Text(i, color = Color.Black)
            }
        }

    }
}

@Composable
fun drawSummary(totalTime: Long?, events: List<DutyStatusEvent>?) {
   // summary stays null when events is null, and each total Text then shows 00.00.
   var summary=  events?.let {
      var offDutyHours = 0f
            var sleeperHours = 0f
            var drivingHours = 0f
            var onDutyHours = 0f
            // Durations are in milliseconds; totals are kept in hours
            it.forEach  {
                when(it.status){
                    // PC counts as off duty and YM as on duty; 5400000 ms adds 1.5 hours. Any
                    // other status is skipped.
                    DutyStatusCode.OFF, DutyStatusCode.PC->offDutyHours += it.duration / 1000f / 60 / 60
                    DutyStatusCode.ON, DutyStatusCode.YM->onDutyHours += it.duration / 1000f / 60 / 60
                    DutyStatusCode.DR->drivingHours += it.duration / 1000f / 60 / 60
                    DutyStatusCode.SB->sleeperHours += it.duration / 1000f / 60 / 60
                    else ->{}
                }
            }

            DutySummary(offDutyHours.formatHours(), sleeperHours.formatHours(), drivingHours.formatHours(), onDutyHours.formatHours(), it)
        }

    Row (verticalAlignment =  Alignment.Bottom) {
        Column (
            modifier = Modifier.weight(2f).padding(5.dp),
            horizontalAlignment = Alignment.End
        ){
            for (label in statusLabels) {
                Text(label, modifier = Modifier.height(27.dp))
            }
        }
        // Weights 2, 16 and 2.5 split the row width among the labels, the chart and the totals.
        Box(modifier = Modifier.weight(16f)) {
            LazyColumn {
                item { drawDutyChart(events, totalTime) }
            }
        }
        Column(
            modifier = Modifier.weight(2.5f).padding(5.dp)
        ) {
Text(summary?.offDuty ?: "00.00", modifier = Modifier.height(27.dp))
Text(summary?.sleeperBerth ?: "00.00", modifier = Modifier.height(27.dp))
Text(summary?.driving ?: "00.00", modifier = Modifier.height(27.dp))
Text(summary?.onDuty ?: "00.00", modifier = Modifier.height(27.dp))
        }
    }
}
