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
     * The driver id goes into the title, so each driver gets their own "Unidentified:<id>" title.
     */
    suspend fun notifyUnidentifiedDriver(): Result {
        val driverIdResult = getDriverId.getDriverId()

        return when (driverIdResult) {
            is SuccessResult -> {
                val notification = Notification(
                    title = "Unidentified:${driverIdResult.data}",
                    timestamp = Clock.System.now().toEpochMilliseconds(),
                    type = NotificationKind.UNIDENTIFIED_DRIVER,
                    action = emptyList(),
                    message = "A new unidentified event has been created. Please check the event list.",
                    acknowledged = false
                )

                // Any result from sending, success or error, is returned as is.
                createNotification.sendNotification(notification)
            }
            is ErrorResult -> ErrorResult(driverIdResult.error)
        }
    }
}
