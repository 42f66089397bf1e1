package summary

import app.hos.service.DutyStatusEvent

/** A day's hours per duty status, as shown beside the grid, with the intervals they come from. */
data class DutySummary(
    val offDuty: String,
    val sleeperBerth: String,
    val driving: String,
    val onDuty: String,
    val events: List<DutyStatusEvent>,
)
