package app.notification

import app.network.NotificationRepository
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Notification
import app.result2.Result
import app.result2.SuccessResult

class UnreadNotificationSender(
    private val notificationRepository: NotificationRepository,
    private val getLatestUnreadNotification: NotificationClearer,
    private val getDriverId: GetDriverId
) {
    /**
     * Resolves the driver id first; without it nothing is written and its error is returned.
     */
    suspend fun sendNotification(notification: Notification): Result<Unit> {
        val driverIdResult = getDriverId.getDriverId()
        
        return when (driverIdResult) {
            is SuccessResult -> {
                val driverId = driverIdResult.data
                // The record is written through notificationMarkRead for this driver.
                val sendResult = notificationRepository.safeExecute { app.data.NotificationMarkRead(notificationRepository.notificationDBSource, notification, driverId).run() as Result<Unit> }
                
                when (sendResult) {
                    is SuccessResult -> {
                        // After a successful write, the latest unread notification is refetched
                        // and broadcast; the result of that step is not checked.
                        getLatestUnreadNotification.clearLatestNotification()
                        SuccessResult(Unit)
                    }
                    is ErrorResult -> ErrorResult(sendResult.error)
                }
            }
            is ErrorResult -> ErrorResult(driverIdResult.error)
        }
    }
}
