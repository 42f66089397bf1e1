/*
 * Holds the bus, scope and sync service that syncEventsLoop uses; it keeps no job reference.
 */
package app.connection.sync

import app.hos.service.EventBus
import app.hos.service.HosEventSync
import kotlinx.coroutines.CoroutineScope

class SyncHosEventMonitor(
    val eventBus: EventBus,
    val scope: CoroutineScope,
    val syncService: HosEventSync
)
