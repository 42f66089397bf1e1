/*
 * Clears one driver's synced events in a time window ahead of a ranged download.
 */
package app.data

import app.result2.Result
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbHosEvent
import io.realm.kotlin.ext.query

/**
 * Deletes the driver's synced events from [timeStart] to [timeEnd] before the server's events of
 * that range replace them; offline ones stay, and without a range nothing is deleted.
 */
class TimeRangeSync(private val timeStart: Long?, private val timeEnd: Long?, private val repository: HosEventRepository, private val driverId: String) :
    suspend () -> Result<Unit> {
    override suspend fun invoke(): Result<Unit> = SuccessResult(repository.realm.write {
        // Both bounds are inclusive: a range of 100 to 200 deletes events at 100 and at 200. With
        // either bound null, the transaction commits with no change.
        if (timeStart != null && timeEnd != null) delete(
            query<DbHosEvent>("driverId == $0 AND isOffline == false AND eventTimestamp >= $1 AND eventTimestamp <= $2", driverId, timeStart, timeEnd).find()
        )
    })
}
