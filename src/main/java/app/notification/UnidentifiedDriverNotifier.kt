package app.notification

import app.hos.service.ConfigRepository
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Notification
import app.result2.NotificationKind
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.datetime.Clock

class UnidentifiedDriverNotifier(
    private val createNotificationService: ConfigRepository,
    private val createNotification: UnreadNotificationSender,
    private val getDriverId: GetDriverId
) {
    /**
     * The driver id goes into the id, so each driver gets their own "Unidentified:<id>" id.
     */
    suspend fun notifyUnidentifiedDriver(): Result<Unit> {
        val driverIdResult = getDriverId.getDriverId()

        return when (driverIdResult) {
            is SuccessResult -> {
                val notification = Notification(
                    id = "Unidentified:${driverIdResult.data}",
                    timestamp = Clock.System.now().toEpochMilliseconds(),
                    type = NotificationKind.UNIDENTIFIED_DRIVER,
                    vars = emptyList<Any>(),
                    default = "A new unidentified event has been created. Please check the event list.",
                    isRead = false
                )

                // Any result from sending, success or error, is returned as is.
                createNotification.sendNotification(notification)
            }
            is ErrorResult -> ErrorResult(driverIdResult.error)
        }
    }
}
