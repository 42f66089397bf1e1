package app.result2

/** Posted on the bus when the duty status changes; time is epoch milliseconds. */
data class HourlyTick(val time: Long)
