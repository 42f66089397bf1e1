/*
 * Runs LocalDeviceStateSaveBlock for one tracker state inside the repository's safeExecute.
 */
package app.driver2

import app.data.LocalDeviceStateRepository
import app.data.LocalDeviceStateSaveBlock
import app.result2.LocalDeviceState
import app.result2.Result

/** Stores one state the tracker had kept while no phone was connected. */
class LocalDeviceStateSaver(private val repository: LocalDeviceStateRepository) {
    /**
     * run() is cast to Result<Unit>; the type argument is erased at runtime, hence the suppressed
     * warning.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(state: LocalDeviceState): Result<Unit> =
        repository.safeExecute { LocalDeviceStateSaveBlock(repository, state).run() as Result<Unit> }
}
