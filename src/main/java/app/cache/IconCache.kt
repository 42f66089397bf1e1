/*
 * Copies the server's ELD payload into the app's model, filling gaps with defaults.
 */
package app.cache

import api.model.ApiEld
import eld.Carrier
import eld.CoDriver
import eld.Device
import eld.Driver
import eld.Eld
import eld.EldNote
import eld.Truck

/** Maps the hosEld payload to the app's ELD profile (at most three trailers). */
object IconCache {
    fun resolve(api: ApiEld): Eld = Eld(
        activeDriver = api.activeDriver,
        eldVersion = api.eldVersion,
        debugMode = api.debugMode,
        driver = api.driver.run {
            // Arguments are positional: this order must match Driver's constructor.
            Driver(id, firstName, lastName, licenseNumber, licenseState, isEnabledPC, isEnabledYM, isAllowUpdateMacAddress)
        },
        carrier = api.carrier.run { Carrier(address, number, name, timezone) },
        coDriver = api.coDriver?.run { CoDriver(id, firstName, lastName) },
        device = api.device?.run { Device(deviceMAC ?: "", deviceType) },
        truck = api.truck?.run { Truck(number, vin ?: "") },
        trailerList = api.trailerList.map { EldNote(it.number) }.let { Triple(it.getOrNull(0), it.getOrNull(1), it.getOrNull(2)) },
        shippingDocList = api.shippingDocList,
    )
}
