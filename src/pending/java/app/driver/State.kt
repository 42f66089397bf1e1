package app.driver

import app.connection.AvailabilityStatus

/**
 * Snapshot of the dashboard screen; loaders replace single fields through copy, so untouched
 * fields keep their earlier values.
 */
data class State(
    val driverInfo: DriverInfo,
    val coDriverInfo: DriverInfo,
    val driverPreferences: DriverPreferences,
    val professional: Professional,
    val state: ConnectionState,
    val syncState: SubmitStatus,
    val networkState: AvailabilityStatus,
    val version: String,
)
