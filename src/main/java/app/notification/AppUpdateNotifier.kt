package app.notification

import app.hos.service.ConfigRepository
import app.result2.ErrorResult
import app.result2.NotificationKind
import app.result2.Notification
import app.result2.Result
import app.result2.SuccessResult
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.model.UpdateAvailability
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.datetime.Clock

class AppUpdateNotifier(
    private val platform: PlatformSocket,
    private val createNotificationService: ConfigRepository,
    private val createNotification: UnreadNotificationSender,
    private val appUpdateManager: AppUpdateManager
) {
    suspend fun notifyAppUpdate(): Result<Unit> {
        // Suspends until Play Core reports update info; a failure to fetch it is treated as no
        // update available.
        val updateAvailable = suspendCancellableCoroutine<Boolean> { cont ->
            appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
                cont.resume(info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            }.addOnFailureListener {
                cont.resume(false)
            }
        }

        // No update available is a success with nothing sent, not an error.
        if (!updateAvailable) {
            return SuccessResult(Unit)
        }

        val currentVersion = platform.getCurrentVersion()
        val message = "A new version of the app is available. Please update to the latest version."

        // The id carries the running version, so each version yields a distinct notification
        // id.
        val notificationRequest = Notification(
            id = "v$currentVersion",
            timestamp = Clock.System.now().toEpochMilliseconds(),
            type = NotificationKind.UPDATE_APP_VERSION,
            vars = emptyList<Any>(),
            default = message,
            isRead = false
        )

        // Errors from sending are passed through unchanged; success is reduced to Unit.
        return when (val createResult = createNotification.sendNotification(notificationRequest)) {
            is SuccessResult -> SuccessResult(Unit)
            is ErrorResult -> ErrorResult(createResult.error)
        }
    }
}
