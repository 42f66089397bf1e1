/*
 * Immutable value pairing a duty status with a timestamp and a duration, both Long.
 */
package app.hos.service

import eld.model.DutyStatus

data class DutyStatusEvent(
    val status: DutyStatus,
    val timestamp: Long,
    val duration: Long
)
