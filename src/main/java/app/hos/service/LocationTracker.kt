/*
 * Mirrors NotificationResult values from the event bus into a state flow, through a collector
 * launched in the injected scope when the object is built.
 */
package app.hos.service

import app.result2.NotificationResult
import injection.di
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.kodein.di.instance

class LocationTracker() {

    private val eventBus: EventBus by di.instance()

    private val scope: CoroutineScope by di.instance()
    /**
     * Starts at null and, being a state flow, keeps only the latest value.
     */
    val events = MutableStateFlow<NotificationResult?>(null)

    init {
        scope.launch {
            eventBus.flowFor<NotificationResult>().collect {
                events.emit(it)
            }
        }
    }

}
