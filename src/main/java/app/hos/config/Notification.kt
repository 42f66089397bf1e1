/*
 * Holds one notification record; its custom serializer encodes it and takes the list serializer
 * for vars from fieldSerializers.
 */
package app.hos.config

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = NotificationSerializer::class)
data class Notification(
    val default: String,
    val id: String,
    val isRead: Boolean,
    val recipient: String,
    val recipientType: String,
    val timestamp: Float,
    val type: String,
    val vars: List<NotificationVars>?
) {
    companion object {
        /**
         * Indexed by element position; only slot 7, vars, holds a serializer, and
         * NotificationSerializer reads that slot in both directions.
         */
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            ListSerializer(NotificationVarsSerializer)
        )
    }
}
