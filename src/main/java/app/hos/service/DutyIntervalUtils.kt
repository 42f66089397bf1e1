/*
 * Turns time-ordered events into duty intervals and scans intervals for a sleeper rest.
 * toDutyIntervals fills the range from its end backward, so each length runs to the start of the
 * next interval; findLastSleeperBreak receives the intervals newest first.
 */
package app.hos.service

import eld.model.DutyStatus
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.HosEvent

object DutyIntervalUtils {

    val offStatus: DutyStatus = DutyStatus.OFF
    val sleeperStatus: DutyStatus = DutyStatus.SB
    val drivingStatus: DutyStatus = DutyStatus.DR
    val onDutyStatus: DutyStatus = DutyStatus.ON

    // Walks the events from newest to oldest; each interval ends where the following one starts
    fun toDutyIntervals(
        eventList: List<HosEvent>,
        rangeStart: Long,
        rangeEnd: Long
    ): List<DutyStatusEvent> {
        var intervalEnd = rangeEnd
        val intervalList = mutableListOf<DutyStatusEvent>()

        for (i in eventList.indices.reversed()) {
            val event = eventList[i]

            if (event !is DutyStatusChangeEvent) continue

            // YM folds into ON and PC into OFF before lengths are taken, so no later pass sees
            // those two statuses.
            val fixedStatus = when (event.dutyStatus) {
                DutyStatus.YM -> DutyStatus.ON
                DutyStatus.PC -> DutyStatus.OFF
                else -> event.dutyStatus
            }

            val eventStart = event.time
            // Example: rangeEnd 10,000 and events at 1,000 and 4,000 give lengths 6,000 and 3,000;
            // once one event is clipped to rangeStart, every older event gets zero length.
            val clippedStart = maxOf(eventStart, rangeStart)

            val duration = intervalEnd - clippedStart
            intervalList.add(
                DutyStatusEvent(
                    status = fixedStatus,
                    timestamp = eventStart,
                    duration = duration
                )
            )

            intervalEnd = clippedStart
        }

        return intervalList.reversed()
    }

    fun findLastSleeperBreak(list: List<DutyStatusEvent>): LongBreakInfo {
        var maxDurationSplitRest = 0L
        var lastStart = 0L
        var isFirst = true

        for (it in list) {
            val duration = it.duration
            // Scanning stops at the first interval of 10 hours or more; each sleeper interval of 7
            // hours or more before it overwrites the previous match, and with no match both values
            // stay 0.
            if (duration >= 10 * 3600000L) {
                break
            }

            if (it.status == sleeperStatus && duration >= 7 * 3600000L) {
                maxDurationSplitRest = duration
                lastStart = it.timestamp
            }

            // This is an identity check, so durationValid stays true only if scanning stops before
            // reaching any element but the first.
            if (it !== list[0]) {
                isFirst = false
            }
        }
        return LongBreakInfo(
            startTime = lastStart,
            duration = maxDurationSplitRest,
            durationValid = isFirst
        )
    }
}
