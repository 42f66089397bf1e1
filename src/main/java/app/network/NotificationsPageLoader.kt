/*
 * Loads one notifications page and returns the repository's paging state. The page token comes
 * from repository.driverId. The query's own Result is ignored, and the loader returns a
 * SuccessResult built from whatever the repository holds afterwards.
 */
package app.network

import app.hos.config.PagingInput
import r6.DataStore
import app.result2.Result
import app.result2.SuccessResult

class NotificationsPageLoader(
    private val repository: NotificationRepository,
    private val limit: Int = 20
) {
    suspend operator fun invoke(): Result<DataStore<app.result2.Notification>> {
        val request = PagingInput(
            next = repository.driverId,
            limit = limit
        )
        repository.safeExecute.execute {
            NotificationsQuery(repository, request).invoke()
        }
        val notifications = repository.notifications
        val hasNextPage = repository.hasNextPage
        val cursor = repository.cursor
        // notifications is the repository's list, which grows as each loaded page appends to it.
        val pageResult = DataStore(notifications, hasNextPage, cursor)
        return SuccessResult(pageResult)
    }
}
