/*
 * Converts Realm records to the app's plain models, field by field.
 */
package app.data

import app.result2.IFTAData
import app.result2.LocalDeviceState
import com.peldano.shared.data.db.model.DbIFTAData
import com.peldano.shared.data.db.model.DbLocalDeviceState

fun DbIFTAData.map() = IFTAData(timestamp, VIN, latitude, longitude, odometer)

/**
 * Positional: this order must match LocalDeviceState's parameters.
 */
fun DbLocalDeviceState.map() =
    LocalDeviceState(latitude, longitude, odometer, engineHours, engineOn, timestampReceived, timestamp, speed)
