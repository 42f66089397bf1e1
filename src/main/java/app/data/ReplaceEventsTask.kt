package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEvent
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.ext.query

class ReplaceEventsTask(
    private val repository: HosEventRepository,
    private val events: List<HosEvent>
) {
    suspend fun run() {
        return repository.realm.write {
            // The offline events are deleted before the new list is written, in one write
            // transaction.
            delete(query<DbHosEvent>("isOffline == true").find())
            events.forEach { copyToRealm(EldMapper.toDb(it, it.offline)) }
        }
    }
}
