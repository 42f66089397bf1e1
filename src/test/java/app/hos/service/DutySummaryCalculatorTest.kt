/*
 * Builds DutySummary results from made-up duty logs and checks the HOS clocks: shift driving,
 * shift on-duty, the 8-hour break clock, the cycle and the thirty-minute break. summary turns
 * (status, minutes) pairs into back-to-back events from a fixed start and evaluates them at the
 * moment the last entry ends. left turns a clock into whole minutes remaining, truncating toward
 * zero.
 */
package app.hos.service

import app.hos.model.DiagnosticData
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import eld.DutyStatusInfo
import eld.model.DutyStatus
import eld.model.DutyStatus.DR
import eld.model.DutyStatus.OFF
import eld.model.DutyStatus.ON
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The HOS clocks from a made-up log: each pair is a status and how long it lasted, in minutes. */
@RunWith(RobolectricTestRunner::class)
class DutySummaryCalculatorTest {
    /**
     * One hour expressed in minutes, the unit the log pairs and left use.
     */
    private val h = 60L

    private fun summary(vararg log: Pair<DutyStatus, Long>): Pair<eld.DutySummary, Long> {
        // also advances t only after each event has taken its start, so each event begins where
        // the previous one ended and the final t, the end of the last entry, serves as now.
        var t = 1_700_000_000_000L
        val events = log.map { (status, minutes) ->
            DutyStatusChangeEvent("d1", t, emptyList(), EventOrigin.DRIVER, DiagnosticData(1f, 2f), null, null, status)
                .also { t += minutes * 60_000 }
        }
        return DutySummaryCalculator.buildDutySummary(events, t) to t
    }

    // What the driver sees on a clock: minutes left (negative when over).
    private fun left(info: DutyStatusInfo) = (info.maxDuration - info.duration) / 60_000

    @Test
    fun clocksOfADrivingDay() {
        // Driving totals 5 h + 3 h = 8 h. Going ON was 8 h 45 ago, and ON plus driving is 15 + 480
        // = 495 min. Only the last 3 h of driving follow the 30-minute break.
        val (s, now) = summary(OFF to 12 * h, ON to 15, DR to 5 * h, OFF to 30, DR to 3 * h)
        assertEquals(3 * h, left(s.currentShiftDriving))               // 11 h less 8 h driven
        assertEquals(14 * h - (8 * h + 45), left(s.currentShiftOnDuty)) // 14 h less 8 h 45 since ON
        assertEquals(5 * h, left(s.timeUntilDrivingBreak))             // the 30 min break reset the 8 h clock
        // The OFF entries do not count toward the cycle, so 70 h less 495 min leaves 3705 min.
        assertEquals(70 * h - (8 * h + 15), left(s.currentCycleTracking))
        assertEquals(listOf(true, true, true), listOf(s.currentShiftDriving.isActive, s.timeUntilDrivingBreak.isActive, s.currentCycleTracking.isActive))
        assertEquals(now, s.currentShiftDriving.start)
        assertEquals(30L, left(s.thirtyMinuteBreak))                   // driving now: no break taken
    }

    @Test
    fun tenHourBreakResetsShiftButOnly34HoursResetCycle() {
        // Eleven hours OFF resets both shift clocks, leaving just the last 2 h. The cycle keeps 60
        // + 600 + 120 min = 13 h.
        val (s, _) = summary(ON to 60, DR to 10 * h, OFF to 11 * h, DR to 2 * h)
        assertEquals(listOf(2 * h, 2 * h, 13 * h), listOf(s.currentShiftDriving, s.currentShiftOnDuty, s.currentCycleTracking).map { it.duration / 60_000 })
        // With 34 h OFF the cycle restarts too, so only the final 2 h of driving count.
        val (r, _) = summary(ON to 60, DR to 10 * h, OFF to 34 * h, DR to 2 * h)
        assertEquals(2 * h, r.currentCycleTracking.duration / 60_000)
        // Nine hours of driving against the 8 h break clock gives 480 − 540 = −60 min.
        assertEquals(-h, left(summary(DR to 9 * h).first.timeUntilDrivingBreak)) // 8 h driving without break: 1 h over
    }
}
