/*
 * Holds the odometer use case, scope, job and stop flag that the hourly refresh loop reads and
 * sets.
 */
package app.hos.service

import app.hos.OdometerEventUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class RefreshState(
    val createIntermediate: OdometerEventUseCase,
    val scope: CoroutineScope,
) {
    var job: Job? = null
    var stopped: Boolean = false

    suspend fun refreshLoop(start: Long) = hourlyRefreshLoop(start, this)
}
