/*
 * Immutable value holding the labeled duty-status list, the selected entry, permission,
 * notification, loading state and three flags; selected, driverPermission and notification may be
 * null.
 */
package app.driver

import app.result2.DutyStatusLabeled
import app.result2.Notification
import eld.DriverPermission

data class DriverState(
    val list: List<DutyStatusLabeled>,
    val selected: DutyStatusLabeled?,
    val driverPermission: DriverPermission?,
    val notification: Notification?,
    val isLoading: ProcessState,
    val isInspection: Boolean,
    val isDutyStatusChanged: Boolean,
    val isActiveDriver: Boolean,
) {
    /**
     * Output starts with "State(" instead of the class name and lists every property in
     * declaration order.
     */
    override fun toString(): String =
        "State(list=" + list + ", selected=" + selected + ", driverPermission=" + driverPermission +
            ", notification=" + notification + ", isLoading=" + isLoading + ", isInspection=" + isInspection +
            ", isDutyStatusChanged=" + isDutyStatusChanged + ", isActiveDriver=" + isActiveDriver + ")"
}
