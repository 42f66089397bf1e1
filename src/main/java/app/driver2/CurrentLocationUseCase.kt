/*
 * Returns the ELD's device as a LocalDevice, always in a SuccessResult; if getEld(...).getOrNull()
 * or its device is null, the data is null.
 */
package app.driver2

import app.result2.LocalDevice
import app.result2.Result
import app.result2.SuccessResult
import common.getEld
import javax.inject.Inject

class CurrentLocationUseCase @Inject constructor(private val eldUseCase: RemoteDebugModeSync) {

    /**
     * runner location
     * @return Result LocalDevice | null
     */
    suspend fun getCurrentLocation(): Result<LocalDevice?> = SuccessResult(getEld(eldUseCase).getOrNull()?.device?.toLocalDevice())
}
