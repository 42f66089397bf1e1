/*
 * A closed result type; NotificationFailure is one shared instance with no details.
 */
package app.result2

/**
 * What the notification flow last carried: one notification ([Data]) or [NotificationFailure].
 */
sealed class NotificationResult

object NotificationFailure : NotificationResult()
