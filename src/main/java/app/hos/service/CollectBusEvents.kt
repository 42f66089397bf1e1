/*
 * Feeds every EngineState value from the bus into a BusEventCollector built with the context and
 * 0; collect suspends until the calling coroutine is cancelled.
 */
package app.hos.service

import app.model.EngineState
import kotlinx.coroutines.CoroutineScope

class CollectBusEvents(
    private val context: DutyStatusContext
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        context.eventBus.flowFor<EngineState>()
            .collect(BusEventCollector(context, 0))
    }
}
