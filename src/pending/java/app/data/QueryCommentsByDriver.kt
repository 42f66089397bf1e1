package app.data

import app.enums.EventType
import app.model.Driver
import app.model.HosEventRecord
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbSyncComment
import io.realm.kotlin.ext.query

class QueryCommentsByDriver(
    private val repository: SyncRepository,
    private val driverId: String
) {
    /**
     * Stored event types are parsed by name, so a name missing from EventType throws instead of
     * being skipped.
     */
    suspend fun run() =
        SuccessResult(
            repository.realm
                .query<DbSyncComment>("driverId == $0", driverId)
                .find().map {
                    HosEventRecord(
                        Driver(it.driverId, it.driverFirstName, it.driverLastName, it.driverUserName),
                        it.timestamp, EventType.valueOf(it.eventType), it.comment
                    )
                }
        )
}
