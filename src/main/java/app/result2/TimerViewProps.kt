/*
 * UI-facing timer state, with the timer and overflow durations already formatted as strings.
 */
package app.result2

import eld.DutyTimerType

public data class TimerViewProps(val timer: String, val progression: Float, val label: DutyTimerType, val isOverflow: Boolean, val isOverflowPositive: Boolean, val overflowValue: String)
