/*
 * Holds a driver's id, first name and last name, all required strings.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiBasicDriverSerializer::class)
data class ApiBasicDriver(
    val id: String,
    val firstName: String,
    val lastName: String
) {
    companion object {

    }
}
