/*
 * Holds a page of notifications, an unread count and an optional next cursor.
 */
package app.hos.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = NotificationsSerializer::class)
data class Notifications(
    val payload: List<Notification>,
    val unread: Int,
    val next: String?
) {
    /**
     * Indexed by element; only slot 0, for payload, is filled, and NotificationsSerializer reads
     * it.
     */
    companion object {
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            ListSerializer(NotificationSerializer),
            null,
            null
        )
    }
}
