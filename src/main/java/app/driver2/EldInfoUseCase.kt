/*
 * Reports whether the ELD record's driver.id equals its activeDriver. Fetching the record through
 * RemoteDebugModeSync also stores its debug flag in preferences, and any ErrorResult is passed
 * through.
 */
package app.driver2

import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import javax.inject.Inject

/**
 * Провайдер ELD информации.
 */
class EldInfoUseCase
@Inject
constructor(private val eldUseCase: RemoteDebugModeSync) {
    /**
     * загрузчик информации ELD
     * @return Result true | false
     */
    suspend fun getEldInfo(): Result<Boolean> {
        return when (val nameResult = eldUseCase.syncRemoteDebugMode()) {
            is SuccessResult -> {
                val eld = nameResult.data
                val result = eld.driver.id == eld.activeDriver
                SuccessResult(result)
            }
            is ErrorResult -> nameResult
        }
    }
}
