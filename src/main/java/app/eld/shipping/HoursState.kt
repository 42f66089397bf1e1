/*
 * Immutable hours summary: last week's per-shift hours, totals, available hours, the covered day
 * starts, a loading flag and a time zone id.
 */
package app.eld.shipping

import eld.model.DriverType

data class HoursState(
    val shiftHoursLastWeekList: List<ShiftHours>,
    val totalLastWeek: Float,
    val lastShiftHours: Float,
    val availableHours: Float,
    val availableTomorrowHours: Float,
    val userType: DriverType,
    val listOfDay: Set<Long>,
    val isLoading: Boolean,
    val timezone: String
)
