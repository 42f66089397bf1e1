/*
 * Snapshots the current LocalDeviceState from the bus into DiagnosticData. The odometer is
 * converted to Float and stays null when the state has none.
 */
package app.hos.service

import app.hos.model.DiagnosticData
import app.result2.LocalDeviceState

class OdometerReader(
    private val eventBus: EventBus
) {
    fun readOdometer(): DiagnosticData {
        val bus = eventBus.flowFor<LocalDeviceState>().value
        return DiagnosticData(
            odometer = bus.odometer?.toFloat(),
            engineHours = bus.engineHours
        )
    }
}
