package app.driver

import app.cognito.serialization.AppUtils
import app.hos.service.DrivingConfirmation as ConfirmDrOnStop
import app.hos.service.ConfirmPc
import eld.model.AvailabilityStatus
import app.result2.DriverQuestions
import app.result2.DutyStatusLabeled
import app.result2.LocalDeviceState
import app.result2.NotificationFailure
import app.result2.NotificationResult
import app.result2.TimerViewProps
import eld.DutyTimerType

/**
 * State of the dashboard screen.
 *
 * @param bigTimers Big timers on the Dashboard screen
 * @param firstTimers First of four smaller timers
 * @param secondTimers Second of four smaller timers
 * @param thirdTimers Third of four smaller timers
 * @param fourthTimers Fourth and last of four smaller timers
 * @param isTimersRevers Whether the displayed timers are reversed
 * @param isSleepMode Whether sleep mode is on
 * @param dutyStatusLabeled Duty status
 */
data class DashboardState(
    val bigTimers: TimerViewProps = TimerViewProps(
        "00:00:00", 0F, DutyTimerType.TenHourBreak, false, false, "00:00"
    ),
    val firstTimers: TimerViewProps = TimerViewProps(
        "00:00", 0F, DutyTimerType.TenHourBreak, false, false, "00:00"
    ),
    val secondTimers: TimerViewProps = TimerViewProps(
        "00:00", 0F, DutyTimerType.TenHourBreak, false, false, "00:00"
    ),
    val thirdTimers: TimerViewProps = TimerViewProps(
        "00:00", 0F, DutyTimerType.TenHourBreak, false, false, "00:00"
    ),
    val fourthTimers: TimerViewProps = TimerViewProps(
        "00:00", 0F, DutyTimerType.TenHourBreak, false, false, "00:00"
    ),
    val isTimersRevers: Boolean = false,
    val isSleepMode: Boolean = false,
    val dutyStatusLabeled: DutyStatusLabeled = DutyStatusLabeled.NONE,
    val timezone: String = java.util.TimeZone.getDefault().id,
    val deviceState: LocalDeviceState? = null,
    val driverInfoItems: DriverInfoItems = DriverInfoItems(),
    val driverQuestions: DriverQuestions = DriverQuestions(),
    val isActiveDriver: Boolean = false,
    val isBluetoothConnected: Boolean = false,
    val networkStatus: AvailabilityStatus = AvailabilityStatus.Unknown,
    val notification: NotificationResult = NotificationFailure,
    val isDriving: Boolean = false,
    val confirmDRonStop: ConfirmDrOnStop = ConfirmDrOnStop.Confirmed,
    val confirmPC: ConfirmPc = ConfirmPc.Close,
    val isLoading: Boolean = false,
    val isSignOut: Boolean = false
)
