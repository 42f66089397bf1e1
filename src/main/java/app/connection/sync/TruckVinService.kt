/*
 * Holds what collectTruckVinEvents needs; job keeps the collecting coroutine that
 * AppServiceManager launches.
 */
package app.connection.sync

import app.driver2.CheckTruckVin
import app.hos.service.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class TruckVinService(
    val eventBus: EventBus,
    val checkTruckVIN: CheckTruckVin,
    val scope: CoroutineScope
) {
    var job: Job? = null
}
