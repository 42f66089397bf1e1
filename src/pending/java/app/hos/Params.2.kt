package app.hos

import app.event.Driver
import app.event.HosEvent

/**
 * Carries a comment with the event it is attached to and the driver for syncing.
 */
data class Params(
    val comment: Driver,
    val event: HosEvent,
    val driverId: String
)
