/*
 * A status is either Granted or a DeniedStatus; the interface is sealed, so a when over it can
 * cover both without an else.
 */
package permission

/** A runtime permission's state as last read from the system. */
sealed interface PermissionStatuses {
    object Granted : PermissionStatuses
}

/** Not granted; [shouldShowRationale] is the system's rationale flag. */
data class DeniedStatus(val shouldShowRationale: Boolean) : PermissionStatuses
