/*
 * Maps a LocalDeviceState field by field onto a new DbLocalDeviceState and inserts it through the
 * MutableRealm it receives. With any index other than 0, it instead logs a failed save. The
 * receiver's expected type depends on the index chosen at construction, so a mismatched receiver
 * fails with a cast error.
 */
package app.data

import app.error.AppError
import app.logging2.AppLog
import app.result2.LocalDeviceState
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbLocalDeviceState
import io.realm.kotlin.MutableRealm

/**
 * Index 0 writes [deviceState] inside a realm write transaction;
 * any other index logs a failed save of [deviceState].
 */
class LocalDeviceStateWriter(private val deviceState: LocalDeviceState, private val index: Int) : (Any?) -> Any {

    override fun invoke(receiver: Any?): Any = when (index) {
        0 -> {
            // Index 0 requires a MutableRealm receiver. Any other receiver throws
            // ClassCastException before anything is written.
            val mutableRealm = receiver as MutableRealm
            val dbLocalDeviceState = DbLocalDeviceState().apply {
                latitude = deviceState.latitude
                longitude = deviceState.longitude
                odometer = deviceState.odometer
                engineHours = deviceState.engineHours
                engineOn = deviceState.engineOn
                timestampReceived = deviceState.timestampReceived
                // A null timestamp is stored as 0L, so LocalDeviceStateListFetch's timestamp > 0
                // filter leaves this row out.
                timestamp = deviceState.timestamp ?: 0L
                speed = deviceState.speed
            }
            mutableRealm.copyToRealm(dbLocalDeviceState)
            // The block returns a SuccessResult, which becomes the value of the enclosing realm
            // write.
            SuccessResult(Unit)
        }
        else -> {
            // Every index other than 0 expects an AppError receiver and returns Unit rather than a
            // result.
            val error = receiver as AppError
            AppLog.log("StoredEventsService save error, event: $deviceState, with $error")
            Unit
        }
    }
}
