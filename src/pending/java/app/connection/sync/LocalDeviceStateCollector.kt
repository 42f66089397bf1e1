package app.connection.sync

import app.driver.EventHandler
import app.hos.service.flowFor
import app.result2.TruckVelocity

class LocalDeviceStateCollector(
  private val owner: StateSaveTracker,
) {

  suspend fun run() {
    // Each velocity event goes to the handler with this tracker as owner.
    owner.eventBus.flowFor(TruckVelocity::class).collect(EventHandler(8, owner))
  }
}
