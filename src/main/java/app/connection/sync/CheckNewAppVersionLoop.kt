/*
 * Waits 15 seconds after launch, then requests one app-update notification.
 */
package app.connection.sync

import kotlinx.coroutines.delay

suspend fun AppStatusService.checkNewAppVersionLoop() {
    delay(15 * 1000L)
    checkNewAppVersion.notifyAppUpdate()
}
