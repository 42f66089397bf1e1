/*
 * Immutable shipping screen state; the length fields hold the comma-joined text length of their
 * lists, and the limit flags mark rejected input.
 */
package app.eld.shipping

data class ShippingState(
    val driver: String,
    val coDriver: String,
    val truckNumber: String,
    val shippingDocs: List<String>,
    val trailers: List<String>,
    val lengthShippingDocs: Int,
    val lengthTrailers: Int,

    val isLimitShippingDocs: Boolean,
    val isLimitTrailers: Boolean,

    val isLoading: Boolean,
    val inProgressDoc: String?
)
