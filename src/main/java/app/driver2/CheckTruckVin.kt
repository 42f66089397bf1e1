/*
 * Takes the VIN from a tracker state and the profile truck from syncRemoteDebugMode, and only logs
 * a warning when they differ; a missing VIN or truck ends the check silently.
 */
package app.driver2

import app.logging2.AppLog
import app.result2.LocalDeviceStateExtra

/** Compares the VIN the tracker reports with the truck on the driver's ELD profile. */
class CheckTruckVin(private val remoteDebugModeSync: RemoteDebugModeSync) {
    suspend fun check(extra: LocalDeviceStateExtra) {
        val vin = extra.VIN ?: return
        val truck = remoteDebugModeSync.syncRemoteDebugMode().getOrNull()?.truck ?: return
        if (truck.vinTruck != vin) AppLog.warn("Truck VIN $vin is not the profile's ${truck.vinTruck} (truck ${truck.numberTruck})")
    }
}
