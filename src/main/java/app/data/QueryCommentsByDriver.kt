/*
 * Reads every stored sync comment for one driver from the sync repository's Realm. It returns them
 * in query order as HosEventRecord values inside a SuccessResult.
 */
package app.data

import eld.model.EventType
import app.hos.model.Comment
import app.hos.model.HosEventRecord
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbSyncComment
import io.realm.kotlin.ext.query

class QueryCommentsByDriver(
    private val repository: SyncRepository,
    private val driverId: String
) {
    suspend fun run() =
        SuccessResult(
            repository.realm
                .query<DbSyncComment>("driverId == $0", driverId)
                .find().map {
                    // EventType.valueOf throws if a stored eventType name matches no constant.
                    HosEventRecord(
                        Comment(it.comment, it.driverLocation, it.originator, it.timestamp),
                        it.eventTimestamp, EventType.valueOf(it.eventType), it.driverId
                    )
                }
        )
}
