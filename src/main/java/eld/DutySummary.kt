/*
 * Value types for the HOS clocks. A DutyStatusInfo carries one clock's used time, start, active
 * flag, limit and DutyTimerType. A DutySummary holds eight of them, one per clock, all required so
 * none can be left out.
 */
package eld

enum class DutyTimerType { TimeUntilBreak, DrivingRemaining, ShiftRemaining, CycleReset, PTI, ThirtyMinutesBreak, TenHourBreak, Restart }

/** One HOS clock: time used (ms) as of start, counting on while isActive; its limit is maxDuration. */
data class DutyStatusInfo(
    val duration: Long,
    val start: Long,
    val isActive: Boolean,
    val maxDuration: Long,
    val type: DutyTimerType,
    val isAdvanced: Boolean,
)

/** Every clock built by DutySummaryCalculator.buildDutySummary. */
data class DutySummary(
    val timeUntilDrivingBreak: DutyStatusInfo,
    val currentShiftDriving: DutyStatusInfo,
    val currentShiftOnDuty: DutyStatusInfo,
    val currentCycleTracking: DutyStatusInfo,
    val timeSinceOnDuty: DutyStatusInfo,
    val thirtyMinuteBreak: DutyStatusInfo,
    val tenHourBreak: DutyStatusInfo,
    val thirtyHoursRestart: DutyStatusInfo,
)
