/*
 * Charges the limiter for one retry and returns a reservation recording the tokens taken.
 */
package ratelimit

import app.error.FailureKind

class Reservation(
    val bucket: RateLimiter, val amount: Int
)  {
    suspend fun reserve(kind: FailureKind): Reservation {
        // Transient and Timeout failures cost timeoutRetryCost.
        val wait = when(kind) {
            FailureKind.Transient,
            FailureKind.Timeout -> bucket.config.timeoutRetryCost
            else -> bucket.config.retryCost
        }

        bucket.reserveOne(wait)

        return Reservation(bucket, wait)
    }
}
