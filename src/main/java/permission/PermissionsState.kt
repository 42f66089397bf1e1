/*
 * denied is Compose derived state: its value is recomputed when state read by its calculation
 * changes.
 */
package permission

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

/** Permissions asked for together; [denied] lists those not granted. */
class PermissionsState(val permissions: List<PermissionState>) {
    val denied = derivedStateOf(PermissionsGrantedCheck(this, 1)) as State<List<PermissionState>>
}
