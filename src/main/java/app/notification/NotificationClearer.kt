package app.notification

import app.hos.service.EventBus
import app.driver2.GetDriverId
import app.network.NotificationRepository
import app.result2.ErrorResult
import app.result2.NotificationFailure
import app.result2.Data
import app.result2.NotificationResult
import app.result2.Result
import app.result2.SuccessResult

class NotificationClearer(
    private val notificationRepository: NotificationRepository,
    private val getDriverId: GetDriverId,
    private val eventBus: EventBus
) {
    /**
     * Fetches the driver's latest unread notification and broadcasts it on the event bus.
     */
    suspend fun clearLatestNotification(): Result<Unit> {
        val driverIdResult = getDriverId.getDriverId()
        
        return when (driverIdResult) {
            is SuccessResult -> {
                val driverId = driverIdResult.data
                val fetchResult = notificationRepository.safeExecute { app.data.UnreadNotificationFetch(notificationRepository.notificationDBSource, driverId).run() }
                
                when (fetchResult) {
                    is SuccessResult -> {
                        val notification = fetchResult.data
                        // A null fetch result is still a success here: NotificationFailure is
                        // emitted so listeners learn there is nothing unread.
                        val result = if (notification != null) {
                            Data(notification)
                        } else {
                            NotificationFailure
                        }
                        
                        // Broadcast the notification
                        eventBus.flowFor<NotificationResult>().tryEmit(result)
                        // tryEmit does not suspend; whatever it returns, the call reports success.
                        SuccessResult(Unit)
                    }
                    is ErrorResult -> ErrorResult(fetchResult.error)
                }
            }
            is ErrorResult -> ErrorResult(driverIdResult.error)
        }
    }
}
