/*
 * Snapshot of a timestamp, optional VIN, position and odometer reading.
 */
package app.result2

data class IFTAData(
    val timestamp: Long,
    
    val VIN: String?,
    
    val latitude: Float,
    
    val longitude: Float,
    
    val odometer: Int,
)
