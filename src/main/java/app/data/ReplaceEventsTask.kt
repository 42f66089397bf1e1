package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEvent
import com.peldano.shared.data.db.model.DbHosEvent

class ReplaceEventsTask(
    private val repository: HosEventRepository,
    private val events: List<HosEvent>
) {
    suspend fun run() {
        return repository.realm.write {
            // Every stored event is deleted before the new list is written, in one write
            // transaction.
            delete(DbHosEvent::class)
            events.forEach { copyToRealm(EldMapper.toDb(it, it.offline)) }
        }
    }
}
