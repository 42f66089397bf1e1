/*
 * Carries a Notification as the data-bearing kind of NotificationResult.
 */
package app.result2

data class Data(
    val notification: Notification,
) : NotificationResult()
