/*
 * Holds a truck's required number plus nullable model and vin strings.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiTruckSerializer::class)
data class ApiTruck(
    val number: String,
    val model: String?,
    val vin: String?
) {
    companion object {

    }
}
