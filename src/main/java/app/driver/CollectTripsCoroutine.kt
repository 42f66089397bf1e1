package app.driver

import kotlinx.coroutines.CoroutineScope

class CollectTripsCoroutine(
    private val viewModel: LogoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        // Collects logout modes until the scope is cancelled; 0 tells EventCollector which stream
        // this is.
        viewModel.eventBus.value.flowFor(LogoutMode::class)
            .collect(EventCollector(viewModel, 0))
    }
}
