/*
 * A Realm write block that upserts one HOS event, replacing any stored object with the same key.
 * Mode 0 passes true as the mapper's offline flag. Any other mode reuses the stored event's
 * isOffline value, or false when no event with that id is stored. Both modes return
 * SuccessResult(Unit).
 */
package app.data

import app.data.convert.EldMapper
import app.hos.model.HosEvent
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.MutableRealm
import io.realm.kotlin.UpdatePolicy
import io.realm.kotlin.ext.query

class EventOfflineWriter(private val event: HosEvent, private val mode: Int) : (Any) -> Any {
    override fun invoke(it: Any): Any = when (mode) {
        0 -> (it as MutableRealm).copyToRealm(EldMapper.toDb(this.event, true), UpdatePolicy.ALL)
            .let { SuccessResult(Unit) }
        // keeps the offline flag of an already stored event
        else -> (it as MutableRealm).run {
            val dbEvent = EldMapper.toDb(this@EventOfflineWriter.event, false)
            // The stored flag must be read here, before the upsert, because copyToRealm with
            // UpdatePolicy.ALL replaces this stored copy.
            val existing = query<DbHosEvent>("id == $0", dbEvent.id).find().firstOrNull()
            copyToRealm(
                EldMapper.toDb(this@EventOfflineWriter.event, existing?.isOffline ?: false),
                UpdatePolicy.ALL
            )
            SuccessResult(Unit)
        }
    }
}
