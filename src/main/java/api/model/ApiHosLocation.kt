/*
 * Holds a place name, latitude, longitude and state, any of which may be null.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiHosLocationSerializer::class)
data class ApiHosLocation(
    val location: String?,
    val latitude: Double?,
    val longitude: Double?,
    val state: String?,
) {
    companion object {

    }
}
