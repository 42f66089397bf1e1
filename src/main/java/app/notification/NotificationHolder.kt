package app.notification

import app.network.NotificationRepository

/**
 * Holds the notification repository for callers that take it from here.
 */
class NotificationHolder(
    val notificationRepository: NotificationRepository,
)
