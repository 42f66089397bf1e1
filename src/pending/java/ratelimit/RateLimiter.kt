package ratelimit

import app.login.LogoutUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.min
import kotlin.time.DurationUnit
import kotlin.time.TimeSource
import kotlin.time.Duration.Companion.seconds

class RateLimiter(val config: RateLimitConfig) {

    private var lastRefill = TimeSource.Monotonic.markNow()
    var tokens: Int = config.burst
    private var fraction = 0.0
    private val mutex = Mutex()

    /**
     * Returns tokens, such as a refund, capped at burst; refilling first credits the elapsed time
     * before the cap applies.
     */
    suspend fun acquire(amount: Int) {
        mutex.withLock {
            refill()
            tokens = min(config.burst, tokens + amount)
            // Resetting the mark after each refill keeps the same elapsed time from being credited
            // twice.
            lastRefill = TimeSource.Monotonic.markNow()
        }
    }

    suspend fun reserveInitial(): Reservation {
        reserveOne(config.initialCost)

        return Reservation(this, config.initialRefund)
    }

    // Takes the tokens; when short, fails in strict mode or waits for the deficit to refill.
    suspend fun reserveOne(amount: Int) {
        mutex.withLock {
            refill()

            if (amount <= tokens) tokens -= amount
            else {
                val deficit = amount - tokens

                if (config.strict) throw InvalidValueException(
                    "Insufficient capacity to attempt another retry"
                )

                // The wait covers the whole deficit, e.g. deficit 3 at rate 2 gives ceil(1.5) = 2
                // seconds.
                val waitSeconds = ceil(deficit.toDouble() / config.rate)

                val wait = waitSeconds.seconds

                // The mutex stays held during the delay, so other callers queue behind this wait.
                delay(wait)

                // Tokens earned during the wait pay the deficit, so none remain.
                tokens = 0
            }

            lastRefill = TimeSource.Monotonic.markNow()
        }
    }

    // Adds the tokens earned since the last refill, capped at the burst size.
    private fun refill() {
        val elapsed = lastRefill.elapsedNow().toDouble(DurationUnit.SECONDS)

        // Fractions carry over: rate 2 over 0.7 s adds 1 token and keeps 0.4 for the next
        // refill.
        val earned = config.rate * elapsed + fraction
        val added = floor(earned).toInt()
        fraction = earned - added

        tokens = min(config.burst, tokens + added)
    }
    companion object {
        val logoutUseCase = LogoutUseCase()
    }
}
