/*
 * Holds the latest readings from a device, with every field optional.
 */
package app.result2

/**
 * Each reading defaults to null, meaning not yet known. The exception is timestampReceived, which
 * defaults to 0, so LocalDeviceState() is a valid empty state.
 */
data class LocalDeviceState(
                            val latitude: Float? = null,
                            
                            val longitude: Float? = null,
                            
                            val odometer: Int? = null,
                            
                            val engineHours: Float? = null,
                            
                            val engineOn: Boolean? = null,
                            
                            val timestampReceived: Long = 0,
                            
                            val timestamp: Long? = null,
                            
                            val speed: Int? = null,
)
