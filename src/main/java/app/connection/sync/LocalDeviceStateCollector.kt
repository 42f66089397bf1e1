/*
 * Forwards each TruckVelocity from the bus to the tracker's onVelocity handler.
 */
package app.connection.sync

import app.result2.TruckVelocity

class LocalDeviceStateCollector(
  private val owner: StateSaveTracker,
) {

  suspend fun run() {
    owner.eventBus.flowFor(TruckVelocity::class).collect { owner.onVelocity(it) }
  }
}
