/*
 * Loads all of one driver's events from Realm as app models.
 */
package app.data

import app.data.convert.EldMapper
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.ext.query
import io.realm.kotlin.query.Sort

/** Reads the driver's stored events, oldest first, once the downloaded ones are written. */
class ClearEvents(private val repository: HosEventRepository, private val driverId: String) {
    /**
     * Ascending eventTimestamp puts the newest event last; no stored events give an empty list,
     * still inside a SuccessResult.
     */
    suspend fun run() = SuccessResult(repository.realm.query<DbHosEvent>("driverId == $0", driverId)
        .sort("eventTimestamp", Sort.ASCENDING).find().map { EldMapper.toModel(it) })
}
