/*
 * Wraps the loaded Notifications page; toString prints it under the name Data.
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = QueryLoadNotificationsDataSerializer::class)
data class QueryLoadNotificationsData(val notifications: Notifications) {
    override fun toString(): String = "Data(notifications=$notifications)"
}
