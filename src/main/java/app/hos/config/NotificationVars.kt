/*
 * Holds one key/value string pair attached to a notification.
 */
package app.hos.config

import kotlinx.serialization.Serializable

@Serializable(with = NotificationVarsSerializer::class)
data class NotificationVars(val key: String, val value: String)
