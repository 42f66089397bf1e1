/*
 * Projects one value out of a Compose State on each call: invoke reads state.value afresh, casts
 * it to the type its kind implies and returns a field or a flag derived from it, so nothing is
 * cached between calls. Kind 2 expects a Boolean, kinds 5 to 8 a LoginState, and kinds 10 to 21
 * and every unlisted kind a DashboardState. Kind 18 builds a NotificationView from the dashboard
 * notification and time zone.
 */
package app.dispatch

import androidx.compose.runtime.State
import app.driver.DashboardState
import app.driver.LoginErrorType
import app.driver.LoginState
import eld.model.AvailabilityStatus
import app.errors.InvalidValueException
import app.notification2.NotificationCategory
import app.notification2.NotificationConstants
import app.notification2.NotificationKindMapping
import app.notification2.NotificationView
import app.result2.Data
import app.result2.NotificationFailure
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Derived-state selector: kind picks which projection of state.value is computed each time it is
 * invoked. A plain flag, the login and dashboard projections stand here; the other cases wait in src/pending.
 */
class StateValueSelector(
    val state: State<*>,
    val kind: Int,
) : () -> Any? {

    /**
     * Unlisted kinds such as 0, 3 or 22 fall to the final branch and read dutyStatusLabeled, so
     * pairing one with a state of another type fails at the cast instead of returning null.
     */
    override fun invoke(): Any? {
        val s = state
        val out: Any?
        when (kind) {
            2 -> out = s.value as Boolean
            5 -> out = (s.value as LoginState).email
            6 -> out = (s.value as LoginState).password
            7 -> out = (s.value as LoginState).state
            // True only for InvalidCredentials; any other value of state gives false.
            8 -> out = (s.value as LoginState).state == LoginErrorType.InvalidCredentials
            10 -> out = (s.value as DashboardState).bigTimers
            11 -> out = (s.value as DashboardState).isDriving
            12 -> out = (s.value as DashboardState).firstTimers
            13 -> out = (s.value as DashboardState).secondTimers
            14 -> out = (s.value as DashboardState).fourthTimers
            15 -> out = (s.value as DashboardState).thirdTimers
            16 -> out = (s.value as DashboardState).isActiveDriver
            17 -> out = (s.value as DashboardState).confirmDRonStop
            18 -> {
                // A Data notification becomes a NotificationView, a NotificationFailure becomes
                // null, and any other result type throws InvalidValueException(0).
                out = when (val notification = (s.value as DashboardState).notification) {
                    is Data -> {
                        val n = notification.notification
                        val timezone = (s.value as DashboardState).timezone
                        val constantsCode = NotificationConstants.defaultFlag
                        // A new formatter is built on every call, so the time zone set next
                        // affects no other call; the pattern gives the English abbreviated
                        // weekday, the unpadded day and the abbreviated month.
                        val format: DateFormat = SimpleDateFormat("E d MMM", Locale.US)
                        format.timeZone = TimeZone.getTimeZone(timezone)
                        // The notification type's ordinal indexes
                        // NotificationKindMapping.typeOrdinals, and only the results 1 to 7 map to
                        // a category; any other result throws.
                        val category = when (NotificationKindMapping.typeOrdinals[n.type.ordinal]) {
                            1 -> NotificationCategory.PickupNumber
                            2 -> NotificationCategory.TruckVin
                            3 -> NotificationCategory.Certify
                            4 -> NotificationCategory.InfoNotify
                            5 -> NotificationCategory.UnassignedEvents
                            6 -> NotificationCategory.Device
                            7 -> NotificationCategory.Update
                            else -> throw InvalidValueException(0)
                        }
                        // n.timestamp is read as milliseconds since the epoch and shown in the
                        // dashboard's zone, so one instant can fall on different days in different
                        // zones.
                        val dateText = format.format(Date(n.timestamp))
                        NotificationView(category, n.isRead, n.default, n.default, dateText)
                    }
                    is NotificationFailure -> null
                    else -> throw InvalidValueException(0)
                }
            }
            19 -> out = (s.value as DashboardState).driverInfoItems
            20 -> out = (s.value as DashboardState).isBluetoothConnected
            21 -> out = (s.value as DashboardState).networkStatus == AvailabilityStatus.Available
            else -> out = (s.value as DashboardState).dutyStatusLabeled
        }
        return out
    }
}
