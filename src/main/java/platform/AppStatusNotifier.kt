/*
 * Holds one app-wide status that starts as Background; send replaces it, and collectors of status
 * see each new distinct value.
 */
package platform

import app.status.AppStatusTracker
import eld.model.AppStatus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Publishes whether the app is in front, paused or in the background.
 */
object AppStatusNotifier : AppStatusTracker {
    private val current = MutableStateFlow(AppStatus.Background)
    override val status: StateFlow<AppStatus> = current

    fun send(appStatus: AppStatus) {
        current.value = appStatus
    }
}
