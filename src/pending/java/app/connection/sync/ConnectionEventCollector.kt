package app.connection.sync

import app.connection.LocalConnectionState
import app.driver.EventHandler
import app.hos.service.flowFor

class ConnectionEventCollector(
  private val manager: ConnectionManager,
) {

  suspend fun run() {
    // Runs until the collecting coroutine is cancelled; every connection-state event goes to the
    // handler.
    manager.eventBus.flowFor(LocalConnectionState::class).collect(EventHandler(7, manager))
  }
}
