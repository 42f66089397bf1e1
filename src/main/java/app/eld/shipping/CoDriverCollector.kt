/*
 * Mirrors the app's AvailabilityStatus events into the co-driver view model; networkState becomes
 * true only for Available.
 */
package app.eld.shipping

import app.hos.service.EventBus
import core.BaseApp.di
import eld.model.AvailabilityStatus
import kotlinx.coroutines.CoroutineScope
import org.kodein.di.direct
import org.kodein.di.instance

/** Keeps the co-driver screen's network flag with the network status the app publishes. */
class CoDriverCollector(private val viewModel: CoDriverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow ends or the calling coroutine is cancelled.
        di.direct.instance<EventBus>().flowFor(AvailabilityStatus::class).collect {
            // copy keeps every other field of the current state and swaps only the network flag.
            viewModel.state.value = viewModel.state.value.copy(networkState = it == AvailabilityStatus.Available)
        }
    }
}
