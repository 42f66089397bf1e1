package app.eld.shipping

/** The hours worked on the day that starts at [startTimeMs]. */
data class ShiftHours(val startTimeMs: Long, val hoursWorked: Float)
