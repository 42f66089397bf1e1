/*
 * Turns the ELD profile sync into the co-driver's id: a sync error passes through unchanged, and a
 * profile without a co-driver becomes NoDriverIdError.
 */
package app.driver2

import app.error.NoDriverIdError
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/** The co-driver's id from the ELD profile; NoDriverIdError when the profile names no co-driver. */
class CoDriverIdGetter(private val eldUseCase: RemoteDebugModeSync) {
    suspend operator fun invoke(): Result<String> = when (val eld = eldUseCase.syncRemoteDebugMode()) {
        is SuccessResult -> eld.data.coDriver?.let { SuccessResult(it.id) } ?: ErrorResult(NoDriverIdError())
        is ErrorResult -> eld
    }
}
