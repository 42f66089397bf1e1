/*
 * Passes each extra device state from the bus to the truck VIN check.
 */
package app.connection.sync

import app.result2.LocalDeviceStateExtra

suspend fun TruckVinService.collectTruckVinEvents() {
    eventBus.flowFor(LocalDeviceStateExtra::class).collect {
        checkTruckVIN.check(it)
    }
}
