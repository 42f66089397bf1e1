/*
 * Holds the status tracker, update notifier and scope for the app-status coroutines.
 */
package app.connection.sync

import app.notification.AppUpdateNotifier
import app.status.AppStatusTracker
import kotlinx.coroutines.CoroutineScope

class AppStatusService(
    val appStatusTracker: AppStatusTracker,
    val checkNewAppVersion: AppUpdateNotifier,
    val scope: CoroutineScope
)
