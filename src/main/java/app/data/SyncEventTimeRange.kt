/*
 * Runs TimeRangeSync over the events' time span through SafeExecutor, then copies the events into
 * Realm in one write.
 */
package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEvent

class SyncEventTimeRange(
    private val repository: HosEventRepository,
    private val apiUrl: String,
    private val events: List<HosEvent>
) {

    suspend fun run() {
        val sortedEvents = events.sortedWith(compareBy { it.time })
        // For example, times 30, 10 and 20 give a start of 10 and an end of 30. An empty list
        // gives null for both.
        val timeStart = sortedEvents.firstOrNull()?.time
        val timeEnd = sortedEvents.lastOrNull()?.time
        repository.safeExecute.execute(
            TimeRangeSync(
                timeStart,
                timeEnd,
                repository,
                apiUrl
            )
        )
        repository.realm.write {
            events.forEach { copyToRealm(EldMapper.toDb(it, it.offline)) }
        }
    }
}
