/*
 * Holds one duty timer's duration, progress fraction, type label and overflow state.
 */
package app.result2

import eld.DutyTimerType
import kotlin.time.Duration

internal data class TimerMap(val timer: Duration, val progression: Float, val label: DutyTimerType, val isOverflow: Boolean, val isOverflowPositive: Boolean, val overflowValue: Duration)
