/*
 * Forwards every collected RefreshEvent to the view model's showLoading, ignoring the event's
 * contents.
 */
package app.driver

import app.result2.RefreshEvent
import kotlinx.coroutines.flow.FlowCollector

class EventHandler(private val viewModel: MainViewModel3) : FlowCollector<RefreshEvent> {

    override suspend fun emit(value: RefreshEvent) {
        viewModel.showLoading()
    }
}
