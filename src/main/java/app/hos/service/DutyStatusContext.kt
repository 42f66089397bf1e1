/*
 * Bundles the scope, dispatcher, event bus, status updater and latest-event reader that the
 * duty-status steps share, plus four mutable Job slots.
 */
package app.hos.service

import app.hos.EventSyncCoordinator
import app.hos.GetLatestHosEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class DutyStatusContext(
    val scope: CoroutineScope,
    val dispatcher: CoroutineDispatcher,
    val eventBus: EventBus,
    val updateDutyStatus: EventSyncCoordinator,
    val getDutyStatus: GetLatestHosEvent
) {
    /**
     * These start as null and are plain vars with no locking; code that launches a job stores it
     * here.
     */
    var dutyJob: Job? = null
    var timerJob: Job? = null
    var confirmJob: Job? = null
    var collectJob: Job? = null
}
