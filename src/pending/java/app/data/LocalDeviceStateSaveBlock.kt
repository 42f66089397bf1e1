package app.data

import app.result2.LocalDeviceState

class LocalDeviceStateSaveBlock(private val repository: LocalDeviceStateRepository, private val deviceState: LocalDeviceState) {

    suspend fun run() =
        repository.realm.value.g(LocalDeviceStateWriter(deviceState, 0))
}
