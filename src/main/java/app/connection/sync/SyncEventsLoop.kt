/*
 * Every 10 minutes, starts a full HOS event sync if the bus reports Available; any other status
 * skips that round.
 */
package app.connection.sync

import app.logging2.AppLog
import eld.model.AvailabilityStatus
import kotlinx.coroutines.delay

suspend fun SyncHosEventMonitor.syncEventsLoop() {
    while (true) {
        // The first sync can happen no earlier than 10 minutes after launch.
        delay(10 * 60_000L)
        val appStatus = eventBus.flowFor(AvailabilityStatus::class).value
        if (appStatus == AvailabilityStatus.Available) {
            AppLog.info("Syncing all events")
            syncService.startSync()
        }
    }
}
