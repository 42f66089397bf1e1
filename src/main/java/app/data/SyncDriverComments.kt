/*
 * Runs DriverSyncTask through the repository's SafeExecutor and ignores its result. Then, in one
 * Realm write, it copies the given events, each with its own offline flag.
 */
package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEvent

class SyncDriverComments(
    private val repository: HosEventRepository,
    private val apiUrl: String,
    private val events: List<HosEvent>
) {

    suspend fun run(): Any {
        repository.safeExecute.execute(
            DriverSyncTask(repository, apiUrl)
        )
        return repository.realm.write {
            events.forEach { copyToRealm(EldMapper.toDb(it, it.offline)) }
        }
    }
}
