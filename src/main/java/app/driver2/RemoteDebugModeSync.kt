/*
 * Fetches the ELD record for the id from userId() and copies its debugMode flag into the "bools"
 * shared preferences under "isRemoteDebugMode". The user id lookup must succeed first. An error
 * from either step is returned as is and leaves the stored flag unchanged.
 */
package app.driver2

import android.content.Context
import androidx.core.content.edit
import app.hos.repository.EldRepository
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import settings.PreferencesStore
import eld.Eld
import app.auth.AuthService as GetUserId
import javax.inject.Inject

class RemoteDebugModeSync
@Inject
constructor(
    private val eldRepository: EldRepository,
    private val userIdUseCase: GetUserId,
    private val remoteConfig: PreferencesStore,
) {
    suspend fun syncRemoteDebugMode(): Result<Eld> {
        val userIdResult = userIdUseCase.userId()
        return when (userIdResult) {
            is SuccessResult -> {
                when (val eldResult = eldRepository.getEld(userIdResult.data)) {
                    is SuccessResult -> {
                        val isDebugMode = eldResult.data.debugMode
                        // The androidx edit extension uses apply() by default, so the flag may
                        // reach disk after this method has returned.
                        remoteConfig.context.getSharedPreferences("bools", Context.MODE_PRIVATE).edit {
                            putBoolean("isRemoteDebugMode", isDebugMode)
                        }
                        eldResult
                    }
                    is ErrorResult -> eldResult
                }
            }
            is ErrorResult -> userIdResult
        }
    }
}
