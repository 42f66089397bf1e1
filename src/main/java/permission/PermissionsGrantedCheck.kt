/*
 * Answers a question about a PermissionsState, chosen by mode: 0 asks whether all are granted, 1
 * returns the ungranted list, and any other mode asks whether any denied permission needs a
 * rationale.
 */
package permission

class PermissionsGrantedCheck(private val state: PermissionsState, private val mode: Int) : () -> Any {
    override fun invoke(): Any = when (mode) {
        // Also true whenever the denied list is empty, whatever each status says.
        0 -> state.permissions.all { it.status.value is PermissionStatuses.Granted } || state.denied.value.isEmpty() //isGranted
        1 -> state.permissions.filter { it.status.value !is PermissionStatuses.Granted } //notGranted
        else -> state.permissions.any {
            when (val status = it.status.value) {
                PermissionStatuses.Granted -> false
                is DeniedStatus -> status.shouldShowRationale
            }
        }//shouldShowRationale
    }
}
