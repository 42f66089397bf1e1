/*
 * Immutable snapshot of the driver screen; loaders such as loadDriverInfo and loadVersion replace
 * it through copy with changed fields.
 */
package app.driver

import eld.model.AvailabilityStatus

data class State(
    val driverInfo: DriverInfo,
    val coDriverInfo: DriverInfo,
    val driverPreferences: DriverPreferences,
    val professional: Professional,
    val connectionState: ConnectionState,
    val submitStatus: SubmitStatus,
    val availabilityStatus: AvailabilityStatus,
    val version: String,
)
