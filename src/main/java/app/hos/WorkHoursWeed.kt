/*
 * Result of CalculateWorkHours: hours for each earlier day, totals and remaining hours.
 */
package app.hos

data class WorkHoursWeed(
  val shiftHoursLastWeekList: List<Pair<Long, Float>>,
  val totalLastWeek: Float,
  val lastShiftHours: Float,
  val availableHours: Float,
  val availableTomorrowHours: Float
)
