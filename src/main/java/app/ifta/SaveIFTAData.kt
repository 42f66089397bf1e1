/*
 * Stores one IFTA GPS point through LocalDeviceStateSave inside the repository's safeExecute,
 * casting the run() result to Result<Unit>.
 */
package app.ifta

import app.data.IftaRepository
import app.data.LocalDeviceStateSave
import app.result2.IFTAData
import app.result2.Result

/** Stores one truck GPS point until it is sent. */
class SaveIFTAData(private val repository: IftaRepository) {
    @Suppress("UNCHECKED_CAST")
    suspend fun save(data: IFTAData): Result<Unit> = repository.safeExecute { LocalDeviceStateSave(repository, data).run() as Result<Unit> }
}
