/*
 * Loads every stored local device state that has a positive timestamp, oldest first, mapped to
 * domain objects.
 */
package app.data

import app.result2.LocalDeviceState
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbLocalDeviceState
import io.realm.kotlin.query.Sort

class LocalDeviceStateListFetch(private val repository: LocalDeviceStateRepository) {

    suspend fun run(): SuccessResult<List<LocalDeviceState>> {
        // The timestamp > 0 filter skips rows stored with timestamp 0. LocalDeviceStateWriter
        // stores that value when the source timestamp is null.
        val results = repository.realm.value
            .query(DbLocalDeviceState::class, "timestamp > 0").sort("timestamp", Sort.ASCENDING).find()

        return SuccessResult(results.map { it.map() })
    }
}
