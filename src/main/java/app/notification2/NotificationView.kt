/*
 * Holds one notification's display data; value defaults to empty and action to a no-op.
 */
package app.notification2

data class NotificationView @JvmOverloads constructor(
    val type: NotificationCategory,
    val isRead: Boolean,
    val unreadText: String,
    val readText: String,
    val date: String,
    val value: String = "",
    val action: () -> Unit = {}
)
