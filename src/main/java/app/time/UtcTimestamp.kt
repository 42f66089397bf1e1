/*
 * An immutable UTC instant wrapper; minus returns a new value.
 */
package app.time

import java.time.Instant
import kotlin.time.Duration

/** A point in time on the UTC clock. */
data class UtcTimestamp(val instant: Instant) {
    /**
     * Sub-millisecond parts of the duration are dropped, so subtracting 1.9 ms subtracts 1 ms.
     */
    fun minus(duration: Duration) = UtcTimestamp(instant.minusMillis(duration.inWholeMilliseconds))

    fun toMillis(): Long = instant.toEpochMilli()
}
