/*
 * Loads every stored event whose isOffline is true, sorted by eventTimestamp with the oldest
 * first, maps each back to a model event and wraps the list in a SuccessResult.
 */
package app.data

import app.data.convert.EldMapper
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort

class LoadOfflineEvents(private val repository: HosEventRepository) {

    suspend fun load(): Any {
        val records = repository.realm
            .query<DbHosEvent>("isOffline == true")
            .sort("eventTimestamp", Sort.ASCENDING)
            .find().map { EldMapper.toModel(it) }
        return SuccessResult(records)
    }
}
