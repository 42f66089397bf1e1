/*
 * After a five-second wait, checks the manager's flags every five seconds. It calls connect
 * whenever connected or reconnectPending is set.
 */
package app.connection.sync

import app.connection.ConnectionFailed
import app.connection.ConnectionRestored
import app.logging2.AppLog
import kotlinx.coroutines.delay

class ReconnectLoop(
  private val manager: ConnectionManager,
) {

  suspend fun run() {
    delay(5_000L)
    while (true) {
      if (manager.connected || manager.reconnectPending) {
        AppLog.d("trying to reconnect")
        // The flag is cleared before connecting, so a disconnect reported during the attempt asks
        // for another one.
        manager.reconnectPending = false
        val result = manager.localConnectionService.connect()
        manager.connected = result == ConnectionFailed
        if (result == ConnectionRestored) AppLog.d("reconnected")
      }
      delay(5_000L)
    }
  }
}
