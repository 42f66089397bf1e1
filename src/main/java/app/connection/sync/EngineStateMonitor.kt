/*
 * Dependencies for collectEngineState; job holds the collecting coroutine that AppServiceManager
 * launches and stores.
 */
package app.connection.sync

import app.hos.EngineEventUseCase
import app.hos.HosEventCreator
import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class EngineStateMonitor(
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val getEngineState: EngineEventUseCase,
    val updateEngineState: HosEventCreator
) {
    var job: Job? = null
}
