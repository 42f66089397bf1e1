/*
 * Holds what saveIftaLoop needs; dispatcher is the context the loop is launched on, and job keeps
 * that coroutine.
 */
package app.connection.sync

import app.hos.service.EventBus
import app.ifta.SaveIFTAData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class IftaService(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val eventBus: EventBus,
    val saveIFTAData: SaveIFTAData
) {
    var job: Job? = null
}
