/*
 * Tracks one runtime permission as Compose state. It is Granted when the context holds the
 * permission, and otherwise a DeniedStatus carrying whether the activity should show a rationale.
 */
package permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.mutableStateOf
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionState (
    val permission: String,
    val context: Context,
    val activity: Activity
){
    /**
     * Set once at construction; PermissionStateUpdater refreshes it after a request result.
     */
    val status = mutableStateOf(checkStatus())

    fun checkStatus(): PermissionStatuses = if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED)
        PermissionStatuses.Granted
    else DeniedStatus(
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)
    )

}
