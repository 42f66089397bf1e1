/*
 * Computes values derived from a MutableState on demand. Each call reads state.value and,
 * depending on kind, wraps it in an IntervalList, runs a stored factory, copies an EpochMillis or
 * filters layout nodes. Kinds other than 0, 1, 3, 4 and 9 yield null.
 */
package app.dispatch

import app.availability.AvailabilityStatus
import app.common.TimeSource
import app.dispatch3.MutableState
import app.driver.DashboardState
import app.driver.LoginErrorType
import app.driver.LoginState
import app.errors.InvalidValueException
import app.nodes.LayoutNode
import app.notification2.NotificationCategory
import app.notification2.NotificationConstants
import app.notification2.NotificationKindMapping
import app.notification2.NotificationView
import app.result2.NotificationFailure
import app.result2.NotificationPush
import app.state.TimeSourceHolder
import app.time.EpochMillis
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Derived-state selector: kind picks which projection of state.value is computed each time it is
 * invoked; the cast for each kind must match the stored value's type.
 */
class StateValueSelector(
    val state: MutableState<*>,
    val kind: Int,
) : kotlin.jvm.internal.l_2(0), () -> Any? {

    /**
     * No result is cached, so every call reads state.value again and reflects the latest value. If
     * the stored value has the wrong type for this kind, the `as` cast throws ClassCastException.
     */
    override fun invoke(): Any? {
        val s = state
        val out: Any?
        when (kind) {
            // The stored value is taken as a one-argument function and wrapped in a new
            // IntervalList on every call.
            0 -> out = IntervalList(s.value as (Any?) -> Any?)
            // The stored value is a factory; every invocation calls it and builds a new provider.
            1 -> out = (s.value as () -> Any?).invoke() as LazyItemProvider
            // A new EpochMillis wrapping the same millis is returned each time.
            3 -> out = EpochMillis((s.value as EpochMillis).millis)
            4 -> {
                // The time source is read but the value is returned unchanged
                val timeSource: TimeSource = TimeSourceHolder.instance
                out = EpochMillis((s.value as EpochMillis).millis)
            }

            // Only nodes tagged "composable" are kept; order is preserved and an empty list gives
            // an empty list.
            9 -> out = (s.value as List<Any?>).filter { (it as LayoutNode).info.tag == "composable" }
            else -> out = null
        }
        return out
    }
}
