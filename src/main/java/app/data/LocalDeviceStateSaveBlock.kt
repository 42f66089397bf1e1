/*
 * Saves one local device state by running LocalDeviceStateWriter with index 0 inside a realm write
 * transaction.
 */
package app.data

import app.result2.LocalDeviceState

class LocalDeviceStateSaveBlock(private val repository: LocalDeviceStateRepository, private val deviceState: LocalDeviceState) {

    suspend fun run() =
        repository.realm.value.write(LocalDeviceStateWriter(deviceState, 0))
}
