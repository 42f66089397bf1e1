/*
 * Exposes the app's lifecycle state as a StateFlow, which can be read at once or collected.
 */
package app.status

import eld.model.AppStatus
import kotlinx.coroutines.flow.StateFlow

/** Whether the app is in front, paused or in the background (platform.AppStatusNotifier). */
interface AppStatusTracker {
    val status: StateFlow<AppStatus>
}
