/*
 * Clears one driver's server-synced events ahead of a full download.
 */
package app.data

import app.result2.Result
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.ext.query

/** Deletes the driver's synced events before the server's full list replaces them; offline ones stay. */
class DriverSyncTask(private val repository: HosEventRepository, private val driverId: String) : suspend () -> Result<Unit> {
    /**
     * One Realm write transaction, so the deletion is all or nothing; rows with isOffline true are
     * never matched.
     */
    override suspend fun invoke(): Result<Unit> = SuccessResult(repository.realm.write {
        delete(query<DbHosEvent>("driverId == $0 AND isOffline == false", driverId).find())
    })
}
