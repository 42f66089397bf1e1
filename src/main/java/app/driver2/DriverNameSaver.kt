package app.driver2

import app.cognito.serialization.AppUtils
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import javax.inject.Inject

class DriverNameSaver @Inject constructor(private val eldUseCase: RemoteDebugModeSync) {

    /**
     * загрузчик driver name
     * @return Result имя водителя
     */
    suspend fun saveDriverName(): Result<String> = when (val nameResult = eldUseCase.syncRemoteDebugMode()) {
        is SuccessResult -> {
            val eld = nameResult.data
            // The carrier's time zone becomes the app's default zone.
            AppUtils.defaultZoneId = eld.carrier.timezone
            SuccessResult(eld.carrier.timezone)
        }
        is ErrorResult -> nameResult
    }
}
