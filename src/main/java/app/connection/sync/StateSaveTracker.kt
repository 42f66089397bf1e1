/*
 * Turns TruckVelocity events into a MotionState value on the bus. A LocalDeviceStateCollector
 * launched by start feeds onVelocity until stop cancels it.
 */
package app.connection.sync

import app.hos.service.EventBus
import app.result2.TruckVelocity
import eld.model.MotionState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class StateSaveTracker(
  private val scope: CoroutineScope,
  internal val eventBus: EventBus,
) {

  private var stateSaved: Boolean = false
  private var lastSavedAt: Long = 0L
  private var saveJob: Job? = null

  /** The truck moves from above 5 mph until it stands (0); the tracker's speed first, else the phone's. */
  internal fun onVelocity(velocity: TruckVelocity) {
    // A null tracker speed falls back to the device speed, and the event is ignored when both are
    // null.
    val speed = velocity.pt30 ?: velocity.device ?: return
    // Speeds from 1 to 5 leave the state as it was, so 3 after 7 stays InMotion.
    if (speed > 5 || speed == 0) eventBus.flowFor<MotionState>().value = if (speed > 5) MotionState.InMotion else MotionState.NonMotion
  }

  fun start() {
    stop()
    saveJob = scope.launch { LocalDeviceStateCollector(this@StateSaveTracker).run() }
  }

  fun stop() = saveJob?.cancel()
}
