/*
 * After three seconds, hands each AvailabilityStatus from the owner's bus to an EventHandler built
 * with 9 and the owner.
 */
package app.connection.sync

import app.connection.AvailabilityStatus
import app.driver.EventHandler
import app.hos.service.flowFor
import kotlinx.coroutines.delay

class InitialConnectionCollector(
  private val owner: DriverInfoList,
) {

  suspend fun run() {
    delay(3_000L)
    owner.eventBus.flowFor(AvailabilityStatus::class).collect(EventHandler(9, owner))
  }
}
