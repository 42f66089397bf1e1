/*
 * Picks a GPS position for an event. It uses the PT30 reading from the event bus when the
 * connection state says connected and both coordinates are present. Otherwise it uses the location
 * from the device connector, which may itself be null. Each source logs whether it supplied a
 * position.
 */
package app.hos.service

import app.result2.LocalDeviceState
import eld.model.LocalConnectionState
import platform.LocationTracker as AppStateConnector
import core.BaseApp.di
import app.hos.model.EventLocation
import app.logging2.AppLog
import org.kodein.di.instance

/**
 * Returns the PT30 GPS position while the PT30 is connected and has one,
 * otherwise the location of the device.
 */
class LocationProvider {

    private val eventBus: EventBus by di.instance()
    private val appStateConnector: AppStateConnector by di.instance()

    suspend fun fetchLocation(): EventLocation? {
        // Only the current value of the connection flow is read, so coordinates still stored while
        // disconnected are ignored.
        val pt30Location = if (eventBus
                .flowFor<LocalConnectionState>()
                .value
                .connected
        ) {
            val locationState = eventBus
                .flowFor<LocalDeviceState>()
                .value
            locationState
                .let {
                    // A lone latitude or longitude yields null here, and the lookup falls through
                    // to the device location.
                    if (it.latitude != null && it.longitude != null) {
                        EventLocation(latitude = it.latitude.toDouble(), longitude = it.longitude.toDouble())
                    } else {
                        null
                    }
                }
                .also {
                    if (it == null) {
                        AppLog.warn("No GPS in PT30")
                    } else {
                        AppLog.debug("Got gps location from PT30")
                    }
                }
        } else {
            null
        }

        if (pt30Location != null) {
            return pt30Location
        }

        val deviceLocation = appStateConnector.location().also {
            if (it == null) {
                AppLog.warn("No GPS in Device")
            } else {
                AppLog.debug("Got gps location from Device")
            }
        }

        return deviceLocation
    }
}
