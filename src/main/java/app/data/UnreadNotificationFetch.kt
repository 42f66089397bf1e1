/*
 * Finds the newest unread notification for one driver and maps it to the domain type. When no
 * notification matches, it returns a success result that holds null.
 */
package app.data

import app.data.convert.EldMapper
import app.result2.Notification
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbNotification

class UnreadNotificationFetch(private val repository: NotificationRepository, private val driverId: String) {

    suspend fun run(): SuccessResult<Notification?> {
        // SORT(timestamp DESC) and LIMIT(1) in the query text leave only the latest unread row for
        // this driver. EldMapper converts that row, and an empty result stays null.
        val notification = repository.realm.value
            .query(DbNotification::class, "isRead == false AND driverId == '$driverId' SORT(timestamp DESC) LIMIT(1)")
            .find().firstOrNull()?.let { EldMapper.mapNotification(it) }

        return SuccessResult(notification)
    }
}
