/*
 * Holds a driver's identity, carrier and ELD details as strings; every field has a default, so it
 * can be built without arguments.
 */
package app.driver

data class DriverInfo(
    val fullName: String="",
    val licenseNumber: String="",
    val carrierName: String="",
    val mainOffice: String="",
    val timeZone: String="",
    val eldVersion:String="",
)
