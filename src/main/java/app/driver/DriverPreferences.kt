/*
 * Groups six preference fields as plain strings, each empty unless given.
 */
package app.driver

data class DriverPreferences(
    val shift: String = "",
    val dailyMileage: String = "",
    val waitLoad: String = "",
    val portering: String = "",
    val noGoState: String = "",
    val noGoCommodities: String = "",
)
