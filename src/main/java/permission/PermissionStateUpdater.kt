/*
 * A callback whose action is fixed by the constructor that built it. With a launcher, it acts as a
 * disposable-effect body with an empty onDispose. With only the state, it casts its argument to
 * Boolean and re-reads the permission status.
 */
package permission

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.DisposableEffectScope

class PermissionStateUpdater private constructor(private val state: PermissionState, private val mode: Int) : (Any) -> Any {

    constructor(state: PermissionState) : this(state, 1)

    constructor(state: PermissionState, launcher: ActivityResultLauncher<String>) : this(state, 0)

    override fun invoke(it: Any): Any = when (mode) {
        0 -> (it as DisposableEffectScope).onDispose { }
        else -> {
            // permission request result: refresh the current status
            it as Boolean
            state.status.value = state.checkStatus()
            Unit
        }
    }
}
