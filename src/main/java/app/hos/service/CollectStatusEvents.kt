/*
 * Feeds every MotionState value from the bus into a BusEventCollector built with the context and
 * 1; collect suspends until the calling coroutine is cancelled.
 */
package app.hos.service

import eld.model.MotionState
import kotlinx.coroutines.CoroutineScope

class CollectStatusEvents(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        context.eventBus.flowFor<MotionState>()
            .collect(BusEventCollector(context, 1))
    }
}
