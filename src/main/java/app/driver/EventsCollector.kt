package app.driver

import app.hos.service.EventBus
import app.result2.RefreshEvent

/**
 * Collects refresh events from the event bus and hands each to EventHandler.
 */
class EventsCollector(private val viewModel: MainViewModel3) {

    suspend fun run() {
        // collect suspends for as long as the flow emits, so run does not return while events keep
        // arriving.
        viewModel.eventBus.events<RefreshEvent>()
            .collect(EventHandler(viewModel))
    }
}
