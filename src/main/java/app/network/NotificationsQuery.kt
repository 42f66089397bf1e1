/*
 * Fetches one page of notifications and appends it to the repository's shared list, then updates
 * the next-page token, hasNextPage and the unread count. The repository job acts as a busy flag.
 * The first caller creates it, runs the query and clears it through releaseJob on success, on a
 * null response and when execute throws. A caller that finds the job already set waits for it and
 * reports success without loading.
 */
package app.network

import app.error.ErrorInfo
import app.hos.config.QueryLoadNotifications
import app.hos.config.PagingInput
import app.hos.config.QueryLoadNotificationsData
import app.hos.model.NotificationVar
import app.result2.ErrorResult
import app.result2.Notification
import app.result2.NotificationKind
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.coroutines.CompletableDeferred

@Suppress("UNCHECKED_CAST")
class NotificationsQuery(
    private val repository: NotificationRepository,
    private val request: PagingInput
) {
    suspend operator fun invoke(): Result<Boolean> {
        // Only one load runs at a time; other callers wait for it
        if (repository.job == null) {
            repository.job = CompletableDeferred()
            val request = QueryLoadNotifications(PagingInput(
                next = request.next,
                limit = request.limit
            ))
            // On an exception the job is released before rethrowing, so later calls do not wait on
            // a job that never completes.
            val syncResponse = try {
                repository.appsyncClient.execute(request)
            } catch (e: Exception) {
                releaseJob()
                throw e
            }
            val configData = syncResponse.data as QueryLoadNotificationsData?
                ?: return ErrorResult(ErrorInfo("Graphql QueryLoadNotifications response is $syncResponse")).also { releaseJob() }

            // Unrecognised type strings become UNKNOWN rather than being dropped; a null vars list
            // becomes empty.
            configData.notifications.payload.forEach { item ->
                repository.notifications.add(
                    Notification(
                        id = item.id,
                        timestamp = item.timestamp.toLong(),
                        type = when (item.type) {
                            "NEED_CERTIFY" -> NotificationKind.NEED_CERTIFY
                            "UNIDENTIFIED_DRIVER" -> NotificationKind.UNIDENTIFIED_DRIVER
                            "VEHICLE_CHANGED" -> NotificationKind.VEHICLE_CHANGED
                            "SHIPMENT_CHANGED" -> NotificationKind.SHIPMENT_CHANGED
                            "MALFUNCTION" -> NotificationKind.MALFUNCTION
                            else -> NotificationKind.UNKNOWN
                        },
                        vars = item.vars?.map { variable -> NotificationVar(variable.key, variable.value) }.orEmpty(),
                        default = item.default,
                        isRead = item.isRead
                    )
                )
            }

            configData.notifications.let { page ->
                repository.driverId = page.next
                // hasNextPage is derived from the new token: a null next means no further page.
                repository.hasNextPage = repository.driverId != null
                // cursor stores the page's unread count, not a position.
                repository.cursor = page.unread
            }
            // The job is completed and set back to null, so the next call queries the next page.
            releaseJob()
            return SuccessResult(true)
        } else {
            // A waiting caller gets SuccessResult(true) even if the running load failed, and no
            // page is fetched for it.
            repository.job?.await()
            return SuccessResult(true)

        }
    }

    private fun releaseJob() {
        repository.job?.complete(Unit)
        repository.job = null
    }
}
