/*
 * Groups five DutyStatusInfo values: main, driving, shift, cycle-reset and break timers.
 */
package eld

data class TimerMain(
    val mainTimer: DutyStatusInfo,
    val drivingRemaining: DutyStatusInfo,
    val shiftRemaining: DutyStatusInfo,
    val cycleReset: DutyStatusInfo,
    val breakRemainder: DutyStatusInfo,
)
