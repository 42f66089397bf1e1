/*
 * Holds a trailer identified only by its required number string.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiTrailerSerializer::class)
data class ApiTrailer(
    val number: String
) {
    companion object {

    }
}
