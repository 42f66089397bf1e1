package app.data

import app.result2.IftaData
import app.write.WriteBlock

class LocalDeviceStateSave(private val repository: IftaRepository, private val deviceState: IftaData) {

    /**
     * Saves deviceState through write block 17.
     */
    suspend fun run() =
        repository.realm.value.g(WriteBlock(17, deviceState))
}
