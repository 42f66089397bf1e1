/*
 * Runs a save loop and a heartbeat under one job on the given dispatcher, and both use
 * lastSyncTime. StoredStateSaveLoop sets lastSyncTime to each saved state's receive time.
 * HeartbeatLoop resets it to zero after turning the states into unidentified events.
 */
package app.connection.sync

import app.driver2.LocalDeviceStateSaver
import app.driver2.UnidentifiedEventSaver
import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LocalSyncManager(
  internal val scope: CoroutineScope,
  private val dispatcher: CoroutineDispatcher,
  internal val eventBus: EventBus,
  internal val saveStoredLocalDeviceState: LocalDeviceStateSaver,
  internal val handleStoredLocalDeviceStateEvents: UnidentifiedEventSaver,
) {

  private var connectionJob: Job? = null
  internal var lastSyncTime: Long = 0L

  /** Saves the tracker's stored states and, a minute after the last one, makes them unidentified events. */
  fun start() {
    stop()
    // The save loop is a child launch, so cancelling connectionJob stops both loops. HeartbeatLoop
    // gets this coroutine's scope, so its isActive check ends the loop on cancel.
    connectionJob = scope.launch(dispatcher) { launch { StoredStateSaveLoop(this@LocalSyncManager).run() }; HeartbeatLoop(this@LocalSyncManager).run(this) }
    connectionJob?.invokeOnCompletion(ServiceLogCallback.storedEventsCompletionLogger)
  }

  fun stop() = connectionJob?.cancel()
}
