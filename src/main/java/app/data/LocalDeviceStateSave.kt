/*
 * Writes an IFTA record through the IFTA repository's realm using DispatchLambda code 17, and
 * returns whatever the write returns.
 */
package app.data

import app.result2.IFTAData
import app.dispatch3.DispatchLambda

class LocalDeviceStateSave(private val repository: IftaRepository, private val deviceState: IFTAData) {

    suspend fun run() =
        repository.realm.value.write(DispatchLambda(17, deviceState))
}
