/*
 * Carrier record of four required strings, read and written through ApiCarrierSerializer.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiCarrierSerializer::class)
data class ApiCarrier(
    val address: String,
    val number: String,
    val name: String,
    val timezone: String,
)
