/*
 * Derives the driver's duty timers as of now from the event history. Events become intervals
 * through DutyIntervalUtils over 0 to now, and several independent passes then walk back from the
 * present. Each pass adds up driving, on-duty or rest time until it meets the rest length that
 * resets that timer: 30 minutes, 10 hours or 34 hours. Each result is wrapped in a DutyStatusInfo
 * with its limit and an isActive flag taken from the newest status, and all eight go into one
 * DutySummary.
 */
package app.hos.service

import eld.model.DutyStatus
import app.hos.model.HosEvent
import app.logging2.AppLog
import eld.DutyStatusInfo
import eld.DutySummary
import eld.DutyTimerType

object DutySummaryCalculator {
    fun buildDutySummary(eventList: List<HosEvent>, now: Long): DutySummary {
        val dutyIntervals = DutyIntervalUtils.toDutyIntervals(eventList, 0, now)
        // Newest interval first
        val intervals = dutyIntervals.reversed()
        // Zeros come back when no 7-hour sleeper interval comes before the first 10-hour interval;
        // only its duration is read below, as maxTime.
        val sleeper = DutyIntervalUtils.findLastSleeperBreak(intervals)
        val off = DutyIntervalUtils.offStatus
        val sb = DutyIntervalUtils.sleeperStatus
        val dr = DutyIntervalUtils.drivingStatus
        val on = DutyIntervalUtils.onDutyStatus

        // Non-driving time since the last driving period; without any driving the break counts as fully taken
        var restBreakDuration = 0L
        // Example: newest ON 20 min, OFF 15 min, then DR gives 35 min; the label lets the DR case
        // leave before the 100-hour fill-in.
        run sum@{
            for (interval in intervals) {
                when (interval.status) {
                    off, sb, on -> restBreakDuration += interval.duration
                    else -> {
                        return@sum
                    }
                }
            }
            restBreakDuration = 100 * 3600000L
        }

        // This is driving time since the newest 30-minute stretch without driving, and OFF, SB and
        // ON all count toward that stretch. Example, newest first: DR 2 h, ON 10 min, DR 3 h, OFF
        // 40 min gives 5 h, because the second DR resets the 10 minutes and the OFF interval alone
        // reaches 30 minutes.
        var timeUntilBreak = 0L
        if (intervals.isNotEmpty()) {
            var breakAccumulator = 0L
            for (interval in intervals) {
                val status = interval.status
                val duration = interval.duration
                if (status == off || status == sb || status == on) {
                    breakAccumulator += duration
                } else {
                    breakAccumulator = 0L
                }
                if (status == dr) {
                    timeUntilBreak += duration
                }

                if (breakAccumulator >= 0.5 * 3600000L) {
                    break
                }
            }
        }

        // This is driving time since the newest run of OFF and SB that totals 10 hours, and ON or
        // DR ends a run. Example: DR 1 h, OFF 4 h, DR 6 h, SB 10 h gives 7 h, since the 4-hour
        // rest is too short and driving on both sides of it adds up.
        var drivingRemainingTotal = 0L
        var restartAccumulator = 0L
        for (interval in intervals) {
            val status = interval.status
            val duration = interval.duration
            if (status == off || status == sb) {
                restartAccumulator += duration
            } else {
                restartAccumulator = 0L
            }
            if (restartAccumulator >= 10 * 3600000L) {
                break
            }
            if (status == dr) {
                drivingRemainingTotal += duration
            }
        }

        val maxTime = sleeper.duration
        for (interval in intervals) {
            val status = interval.status
            val duration = interval.duration
            if (status == off || status == sb) {
                if (34 * 3600000L <= duration || maxTime <= duration) {
                    break
                }
            }
        }

        // Off-duty time since the last on-duty period, unless it already forms a full 10-hour break
        var currentRestartDuration = 0L
        // Example: OFF 3 h then ON keeps 3 h, while OFF 12 h then ON, or a history that is all OFF
        // and SB, falls through to zero.
        run restart@{
            for (interval in intervals) {
                val status = interval.status
                if (status == off || status == sb) {
                    currentRestartDuration += interval.duration
                } else {
                    if (currentRestartDuration < 10 * 3600000L) {
                        return@restart
                    }
                    break
                }
            }
            currentRestartDuration = 0L
        }

        // Every interval's length is added up to and including the newest 10-hour OFF/SB run. That
        // run is then subtracted, along with any current rest under 10 hours. Example: OFF 2 h, ON
        // 3 h, DR 5 h, OFF 11 h gives 21 − 11 − 2 = 8 h. With no 10-hour run, resetBreak holds
        // whatever OFF/SB run ends the list, or 0.
        val onDutyTotal = if (intervals.isNotEmpty()) {
            var onDutyShiftTime = 0L
            var resetBreak = 0L
            for (interval in intervals) {
                val status = interval.status
                onDutyShiftTime += interval.duration
                val isOffDuty = status == off || status == sb
                if (isOffDuty) resetBreak += interval.duration
                else resetBreak = 0L
                if (resetBreak >= 3600000L * 10) break
            }
            AppLog.log("shift: $onDutyShiftTime, restart: $resetBreak, currentRestartDuration: $currentRestartDuration")
            onDutyShiftTime - resetBreak - currentRestartDuration
        } else {
            0L
        }

        if (intervals.isNotEmpty()) {
            val first = intervals.first()
            val isReverse = first.status == off || first.status == sb
            val list = if (isReverse) {
                intervals.asReversed()
            } else {
                intervals
            }
            for (interval in list) {
                val status = interval.status
                val hasBreak = status == off || status == sb
                if (!hasBreak || (interval.duration < 34 * 3600000L && maxTime > interval.duration)) {
                    continue
                }
                break
            }
        }

        // This sums ON and DR time since the newest 34-hour OFF/SB run; a shorter rest adds
        // nothing but does not reset the total. Example: ON 2 h, DR 8 h, OFF 20 h, DR 5 h gives 15
        // h.
        var cycleTotal = 0L
        var cycleBreak = 0L
        for (interval in intervals) {
            val status = interval.status
            val isOffDuty = status == off || status == sb
            if (isOffDuty) cycleBreak += interval.duration
            else cycleBreak = 0L
            if (cycleBreak >= 34 * 3600000L) break

            if (status == dr || status == on) {
                cycleTotal += interval.duration
            }
        }

        // This is the same current-rest sum as restBreakDuration, except that ON now ends it; 100
        // hours stands for a history with no ON or DR at all.
        var tenHourBreakDuration = 0L
        run sum@{
            for (interval in intervals) {
                val status = interval.status
                if (status == off || status == sb) {
                    tenHourBreakDuration += interval.duration
                } else {
                    return@sum
                }
            }
            tenHourBreakDuration = 100 * 3600000L
        }

        var splitBreak = 0L
        for (interval in intervals) {
            if (10 * 3600000L < interval.duration) {
                break
            }
            if (interval.duration < maxTime && splitBreak <= 2 * 3600000L) {
                val status = interval.status
                val isOffDuty = status == off || status == sb
                splitBreak = if (isOffDuty) {
                    splitBreak + interval.duration
                } else 0L

                intervals[0]
            }
        }

        DutyIntervalUtils.findLastSleeperBreak(intervals)

        // This is the newest interval's length when it is ON, otherwise 0, and also 0 for an empty
        // history.
        val ptiDuration = intervals.firstOrNull()?.let {
            if (it.status == DutyStatus.ON) it.duration else 0L
        } ?: 0L

        // It is computed exactly as tenHourBreakDuration but paired below with a 34-hour limit
        // instead of 10 hours.
        var restartDuration = 0L
        run sum@{
            for (interval in intervals) {
                val status = interval.status
                if (status == off || status == sb) {
                    restartDuration += interval.duration
                } else {
                    return@sum
                }
            }
            restartDuration = 100 * 3600000L
        }

        // dutyIntervals is oldest first, so its last entry is the newest status; an empty history
        // reads as OFF.
        val lastStatus = dutyIntervals.lastOrNull()?.status ?: off
        val isOnDutyOrDriving = lastStatus == on || lastStatus == dr

        // Every timer gets start = now and a duration computed above. isActive follows the newest
        // status, so the driving-only timers are active only during DR, and no break timer is
        // active during DR.
        val currentCycle = DutyStatusInfo(
            duration = cycleTotal,
            start = now,
            isActive = isOnDutyOrDriving,
            maxDuration = 70 * 3600000L,
            type = DutyTimerType.CycleReset,
            isAdvanced = false
        )

        val shiftDriving = DutyStatusInfo(
            duration = drivingRemainingTotal,
            start = now,
            isActive = lastStatus == dr,
            maxDuration = 11 * 3600000L,
            type = DutyTimerType.DrivingRemaining,
            isAdvanced = false
        )
        val onDutyShift = DutyStatusInfo(
            duration = onDutyTotal,
            start = now,
            isActive = lastStatus == on || lastStatus == dr,
            maxDuration = 14 * 3600000L,
            type = DutyTimerType.ShiftRemaining,
            isAdvanced = false
        )
        val driving8h = DutyStatusInfo(
            duration = timeUntilBreak,
            start = now,
            isActive = lastStatus == dr,
            maxDuration = 8 * 3600000L,
            type = DutyTimerType.TimeUntilBreak,
            isAdvanced = false
        )
        val pti = DutyStatusInfo(
            duration = ptiDuration,
            start = now,
            isActive = lastStatus == on,
            maxDuration = 15 * 60_000L,
            type = DutyTimerType.PTI,
            isAdvanced = true
        )
        val restBreak = DutyStatusInfo(
            duration = restBreakDuration,
            start = now,
            isActive = lastStatus == on || lastStatus == off || lastStatus == sb,
            maxDuration = 30 * 60_000L,
            type = DutyTimerType.ThirtyMinutesBreak,
            isAdvanced = true
        )
        val sb10h = DutyStatusInfo(
            duration = tenHourBreakDuration,
            start = now,
            isActive = lastStatus == off || lastStatus == sb,
            maxDuration = 10 * 3600000L,
            type = DutyTimerType.TenHourBreak,
            isAdvanced = true
        )
        val reset34ph = DutyStatusInfo(
            duration = restartDuration,
            start = now,
            isActive = lastStatus == off || lastStatus == sb,
            maxDuration = 34 * 3600000L,
            type = DutyTimerType.Restart,
            isAdvanced = true
        )

        return DutySummary(
            timeUntilDrivingBreak = driving8h,
            currentShiftDriving = shiftDriving,
            currentShiftOnDuty = onDutyShift,
            currentCycleTracking = currentCycle,
            timeSinceOnDuty = pti,
            thirtyMinuteBreak = restBreak,
            tenHourBreak = sb10h,
            thirtyHoursRestart = reset34ph
        )
    }
}
