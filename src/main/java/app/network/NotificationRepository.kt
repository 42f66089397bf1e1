package app.network

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor
import app.result2.Notification
import app.data.NotificationRepository as NotificationDBSource
import kotlinx.coroutines.CompletableDeferred

/**
 * Mutable paging state shared by the notification loader and query.
 */
class NotificationRepository(
    val appsyncClient: AppsyncExecutor,
    val safeExecute: SafeExecutor,
    val notificationDBSource: NotificationDBSource
) {
    var job: CompletableDeferred<Unit>? = null
    val notifications = mutableListOf<Notification>()
    /**
     * Starts true so the first page is treated as available.
     */
    var hasNextPage = true
    /**
     * Null before the first page and after the last; the query sends it as the next request's
     * next.
     */
    var driverId: String? = null
    var cursor: Int = 0
}
