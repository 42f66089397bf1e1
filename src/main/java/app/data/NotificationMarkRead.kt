/*
 * Runs a TaggedLambda built from the driver id, code 1 and the notification inside a write
 * transaction on the notification realm.
 */
package app.data

import app.result2.Notification

class NotificationMarkRead(
    private val repository: NotificationRepository,
    private val notification: Notification,
    private val driverId: String
) {

    suspend fun run() =
        repository.realm.value.write(TaggedLambda(driverId, 1, notification))
}
