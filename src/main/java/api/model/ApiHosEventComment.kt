/*
 * Holds a comment's text, driver location, originator and numeric timestamp; all four properties
 * are mutable.
 */
package api.model

import kotlinx.serialization.Serializable

@Serializable(with = ApiHosEventCommentSerializer::class)
data class ApiHosEventComment(
    var text: String,
    var driverLocation: String,
    var originator: String,
    var timestamp: Double
) {
    companion object {

    }
}
