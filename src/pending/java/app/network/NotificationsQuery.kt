package app.network

import app.error.ErrorInfo
import app.hos.config.NotificationsQueryInput
import app.hos.config.NotificationsRequest
import app.hos.config.NotificationsResponseData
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
    private val request: NotificationsRequest
) {
    /**
     * Adds one page to repository.notifications and moves the paging state forward.
     */
    suspend operator fun invoke(): Result {
        // Only one load runs at a time; other callers wait for it
        if (repository.job == null) {
            repository.job = CompletableDeferred()
            val request = NotificationsQueryInput(NotificationsRequest(
                driverId = request.driverId,
                limit = request.limit
            ))
            val syncResponse = repository.appsyncClient.execute(request)
            val configData = syncResponse.data as NotificationsResponseData?
                ?: return ErrorResult(ErrorInfo("Graphql QueryLoadNotifications response is $syncResponse"))

            // Items are appended, so the list grows across pages; unknown type strings map to
            // UNKNOWN.
            configData.page.items.forEach { item ->
                repository.notifications.add(
                    Notification(
                        id = item.id,
                        timestamp = item.timestamp.toLong(),
                        kind = when (item.type) {
                            "NEED_CERTIFY" -> NotificationKind.NEED_CERTIFY
                            "UNIDENTIFIED_DRIVER" -> NotificationKind.UNIDENTIFIED_DRIVER
                            "VEHICLE_CHANGED" -> NotificationKind.VEHICLE_CHANGED
                            "SHIPMENT_CHANGED" -> NotificationKind.SHIPMENT_CHANGED
                            "MALFUNCTION" -> NotificationKind.MALFUNCTION
                            else -> NotificationKind.UNKNOWN
                        },
                        vars = item.vars?.map { variable -> NotificationVar(variable.key, variable.value) }.orEmpty(),
                        fallbackText = item.fallbackText,
                        isRead = item.isRead
                    )
                )
            }

            configData.page.let { page ->
                repository.driverId = page.nextDriverId
                // Further pages exist only while the server gives a next driverId.
                repository.hasNextPage = repository.driverId != null
                repository.cursor = page.cursor
            }
            // The job is completed but never set back to null, so later calls only wait and do not
            // query again.
            repository.job?.complete(Unit)
            return SuccessResult(true)
        } else {
            repository.job?.await()
            return SuccessResult(true)

        }
    }
}
