/*
 * Computes each requested day's on-duty hours and the hours left in the duty cycle. Driver events
 * are fetched once; a failed fetch becomes an empty list, and a failed driver-id lookup is
 * returned unchanged. For each day start in params.dateList, the day's events are taken, the
 * engine event stored for that day start is put first, and the list is turned into duty intervals
 * ending no later than params.now. The ON, DR and YM intervals are then summed in hours. The cycle
 * figures come from the summary built over all events.
 */
package app.hos

import eld.model.DutyStatus
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.driver2.GetDriverId
import eld.model.DriverType
import app.hos.repository.HosEventRepository
import app.hos.service.DutyIntervalUtils
import app.hos.service.DutySummaryCalculator
import kotlin.math.min

class CalculateWorkHours(
  private val hosEventRepository: HosEventRepository,
  private val getHosEventList: GetHosEventList,
  private val getDriverId: GetDriverId,
  private val timerService: DutySummaryCalculator
) {

  suspend fun calculate(
    params: Params
  ): Result<WorkHoursWeed> {
    val events = getHosEventList.fetchEventsByDriverType(DriverType.Driver).getOrNull() ?: emptyList()

    return when (val result = getDriverId()) {
      is SuccessResult -> {
        val driverId = result.data

        val workHoursLastWeeks = params.dateList.map { dateStart ->
          val dateEnd = dateStart + 24 * 3600 * 1000

          // Both bounds are inclusive, so an event exactly at dateEnd falls in this day and the
          // next.
          val dailyList = events.filter { dateStart <= it.time && it.time <= dateEnd }.toMutableList()

          val hosEventDbSource = hosEventRepository.hosEventDbSource
          val result1 = hosEventDbSource.getEngineEvent(driverId, dateStart)
          val event = result1.getOrNull()

          if (event != null) {
            dailyList.add(0, event)
          }

          // Clipping at params.now means a day still in progress counts only the time up to now.
          val value = DutyIntervalUtils.toDutyIntervals(dailyList, dateStart, min(dateEnd, params.now))
          var shiftHours = 0f
          for (i in value) {
            // Milliseconds to hours, for example 5,400,000 ms gives 1.5.
            val sec = (i.duration.toFloat() / 1000f) / 60f / 60f
            when(i.status) {
              DutyStatus.ON, DutyStatus.DR, DutyStatus.YM -> {
                shiftHours += sec
              }
              else -> Unit
            }
          }

          Pair(dateStart, shiftHours)
        }

        val hos = timerService.buildDutySummary(events, params.now)
        // What the cycle (70 hours in 8 days) leaves now, in milliseconds.
        val cycle = hos.currentCycleTracking
        // For example, with 70 h max, 60 h recorded and an active period started 2 h ago, 8 h are
        // left.
        val cycleLeft = cycle.maxDuration - cycle.duration - (if (cycle.isActive) params.now - cycle.start else 0)
        // every day except the last one
        val shiftHoursLastWeekList = workHoursLastWeeks.slice(0 until workHoursLastWeeks.size - 1)


        SuccessResult(WorkHoursWeed(
          shiftHoursLastWeekList = shiftHoursLastWeekList,
          totalLastWeek = shiftHoursLastWeekList.sumOf { it.second.toDouble() }.toFloat(),
          lastShiftHours = workHoursLastWeeks.lastOrNull()?.second ?: 0f,
          availableHours = cycleLeft / 1000f / 60f / 60f,
          availableTomorrowHours =  cycleLeft / 1000f / 60f / 60f + (workHoursLastWeeks.firstOrNull()?.second ?: 0f),
        ))
      }
      is ErrorResult -> result
    }
  }
}
