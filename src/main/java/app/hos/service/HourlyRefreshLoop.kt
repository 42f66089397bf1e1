package app.hos.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.datetime.Clock

/**
 * Checks once a minute whether the next hour boundary has passed; a boundary
 * passed at most five minutes ago is handed to [RefreshState.createIntermediate].
 */
suspend fun hourlyRefreshLoop(
    initialHourBoundaryEpochMs: Long,
    state: RefreshState,
) {
    val oneHourMs = 60L * 60L * 1000L
    val fiveMinutesMs = 5L * 60L * 1000L
    // The first boundary checked is one hour after the given start, not the start itself.
    var nextHourBoundary = initialHourBoundaryEpochMs + oneHourMs
    // Resetting here lets a stopped state be reused for a new loop.
    state.stopped = false
    while (!state.stopped) {
        val now = Clock.System.now().toEpochMilliseconds()
        if (now > nextHourBoundary) {
            val offset = now - nextHourBoundary
            // A boundary missed by more than five minutes, for example after a long suspension, is
            // skipped but still advanced past.
            if (offset <= fiveMinutesMs && !state.stopped) {
                state.createIntermediate.recordOdometer(nextHourBoundary)
            }
            // Only one hour is added per pass, so after a long gap the loop catches up one
            // boundary per minute.
            nextHourBoundary += oneHourMs
        }
        delay(60_000)
    }
}

/** The refresh loop as a coroutine block that starts its hours at [start]; the last argument is unused. */
class HourlyRefreshLoop(private val start: Long, private val state: RefreshState, unused: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = hourlyRefreshLoop(start, state)
}
