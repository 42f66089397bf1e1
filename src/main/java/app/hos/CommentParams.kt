/*
 * Bundles a comment with its event and driver id for syncing.
 */
package app.hos

import app.hos.model.Comment
import app.hos.model.HosEvent

data class CommentParams(
    val comment: Comment,
    val event: HosEvent,
    val driverId: String
)
