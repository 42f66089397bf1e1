package app.hos.service

/** The sleeper-berth stretch found by DutyIntervalUtils.findLastSleeperBreak (times in ms). */
data class LongBreakInfo(val startTime: Long, val duration: Long, val durationValid: Boolean)
