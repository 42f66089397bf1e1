/*
 * Carries a device's optional VIN separately from its state readings.
 */
package app.result2

data class LocalDeviceStateExtra(
    
    val VIN: String?,
)
