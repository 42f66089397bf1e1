/*
 * Watches the bus for LocalConnectionState and flags the manager to reconnect on each disconnected
 * state.
 */
package app.connection.sync

import eld.model.LocalConnectionState

class ConnectionEventCollector(
  private val manager: ConnectionManager,
) {

  suspend fun run() {
    manager.eventBus.flowFor(LocalConnectionState::class).collect { if (!it.connected) manager.reconnectPending = true }
  }
}
