/*
 * Holds the flags shared by the two reconnect coroutines. ReconnectLoop reads connected and
 * reconnectPending and calls the connection service. ConnectionEventCollector sets
 * reconnectPending when a disconnect arrives. Both run in the given scope between start and stop.
 */
package app.connection.sync

import app.localconnection.LocalConnectionService
import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ConnectionManager(
  private val scope: CoroutineScope,
  internal val eventBus: EventBus,
  internal val localConnectionService: LocalConnectionService,
) {

  internal var connected: Boolean = false
  internal var reconnectPending: Boolean = false
  private var reconnectJob: Job? = null
  private var monitorJob: Job? = null

  /** Starts the reconnect loop and the connection-state watch that asks it to reconnect. */
  fun start() {
    // Cancelling first keeps a repeated start from leaving duplicate loops working on the same
    // flags.
    stop()
    reconnectJob = scope.launch { ReconnectLoop(this@ConnectionManager).run() }
    monitorJob = scope.launch { ConnectionEventCollector(this@ConnectionManager).run() }
  }

  fun stop() {
    reconnectJob?.cancel()
    monitorJob?.cancel()
  }
}
