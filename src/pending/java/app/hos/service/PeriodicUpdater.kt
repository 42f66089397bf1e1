/*
 * Fetches from the slot's source every interval milliseconds, waiting one interval before the
 * first fetch, until the coroutine is cancelled. A zero or negative interval makes delay return at
 * once.
 */
package app.hos.service

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class PeriodicUpdater(
    private val interval: Int,
    private val slot: ContentSlot
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(interval.toLong())
        while (true) {
            slot.source.fetch()
            delay(interval.toLong())
        }
    }
}
