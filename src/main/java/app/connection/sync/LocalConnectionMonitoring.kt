/*
 * State shared by the connection monitoring loop and resetReconnectFlag.
 */
package app.connection.sync

import app.localconnection.LocalConnectionService
import app.hos.ErrorEventUseCase
import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class LocalConnectionMonitoring(
    val scope: CoroutineScope,
    val createDiagError: ErrorEventUseCase,
    val eventBus: EventBus,
    val localConnectionService: LocalConnectionService
) {
    /**
     * Starts true, so the first healthy check emits a cleared diagnostic.
     */
    var diagnosticActive: Boolean = true
    /**
     * Starts true, so stale readings cause no disconnect until resetReconnectFlag clears it.
     */
    var reconnectBlocked: Boolean = true
    var job: Job? = null
}
