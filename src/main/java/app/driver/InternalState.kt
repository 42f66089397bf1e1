/*
 * Groups five timer view props with reversal, sleep, loading, sign-out and active-driver flags,
 * the labeled duty status and a timezone into one value that changes by copy.
 */
package app.driver

import app.result2.DutyStatusLabeled
import app.result2.TimerViewProps

data class InternalState(
    val bigTimers: TimerViewProps,
    val firstTimers: TimerViewProps,
    val secondTimers: TimerViewProps,
    val thirdTimers: TimerViewProps,
    val fourthTimers: TimerViewProps,
    val isTimersRevers: Boolean,
    val isSleepMode: Boolean,
    val isLoading: Boolean,
    val isSignOut: Boolean,
    val isActiveDriver: Boolean,
    val dutyStatusLabeled: DutyStatusLabeled,
    val timezone: String
)
