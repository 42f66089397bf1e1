/*
 * One notification with id, time, kind, untyped vars, default text and read flag.
 */
package app.result2

data class Notification(
    val id: String,
    val timestamp: Long,
    val type: NotificationKind,
    val vars: List<*>,
    val default: String,
    val isRead: Boolean
)
