package app.driver

import events.TripEvent
import kotlinx.coroutines.CoroutineScope

class CollectTripsCoroutine(
    private val viewModel: LogoutViewModel,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // Collects trip events until the scope is cancelled; 0 tells EventCollector which stream
        // this is.
        viewModel.eventBus.value.flowFor(TripEvent::class)
            .collect(EventCollector(viewModel, 0))
    }
}
