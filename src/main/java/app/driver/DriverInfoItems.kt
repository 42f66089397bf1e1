/*
 * Holds the driver, co-driver, truck, trailer and shipping-document entries; the co-driver
 * defaults to a selection prompt rather than blank.
 */
package app.driver

data class DriverInfoItems(
    val driver: String = "",
    val coDriver: String = "Choose your co-driver",
    val truckNumber: String = "",
    val trailerNumber: List<String?> = emptyList(),
    val shippingDoc: List<String?> = emptyList(),
)
