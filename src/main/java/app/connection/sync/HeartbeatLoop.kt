/*
 * Polls the owner's lastSyncTime. Once more than a minute has passed since the last saved state,
 * it saves unidentified events and resets lastSyncTime to zero.
 */
package app.connection.sync

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.datetime.Clock

class HeartbeatLoop(
  private val owner: LocalSyncManager,
) {

  suspend fun run(scope: CoroutineScope) {
    delay(5_000L)
    while (scope.isActive) {
      // Zero means nothing was saved since the last flush, so the loop only waits a minute.
      if (owner.lastSyncTime > 0L) {
        val now = Clock.System.now().toEpochMilliseconds()
        val elapsed = now - owner.lastSyncTime
        // Stored events are handled once no state has been saved for a minute.
        if (elapsed > 60_000L) {
          owner.handleStoredLocalDeviceStateEvents.saveUnidentifiedEvents()
            .onFailure(ServiceLogCallback.storedEventsErrorLogger)
          owner.lastSyncTime = 0L
        } else {
          // A recent save is rechecked every 3 s, so a state saved 20 s ago is checked again 3 s
          // later.
          delay(3_000L)
          continue
        }
      }
      delay(60_000L)
    }
  }
}
