/*
 * Collects LogoutEvent values from the view model's event bus into an EventCollector built with
 * stream number 1.
 */
package app.driver

import eld.model.LogoutEvent
import kotlinx.coroutines.CoroutineScope

class CollectDutyCoroutine(
    private val viewModel: LogoutViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        viewModel.eventBus.value.flowFor(LogoutEvent::class)
            .collect(EventCollector(viewModel, 1))
    }
}
