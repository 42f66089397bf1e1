/*
 * Starts or stops the hourly refresh job based on the driver's latest duty status change event. It
 * first resolves the driver ID, then looks up the event through the HOS event database source's
 * executor. Finally it changes the shared RefreshState's job and stopped flag, launching new jobs
 * in that state's scope. An ErrorResult from either lookup is returned unchanged.
 */
package app.service

import app.driver2.GetDriverId
import app.data.FindEngineEventTransaction
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.HosEvent
import eld.model.DutyStatus
import app.hos.repository.HosEventRepository
import app.hos.service.HourlyRefreshLoop
import app.hos.service.RefreshState
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.coroutines.launch

class DriverEventSyncer(
    private val intermediateService: RefreshState,
    private val getDriverId: GetDriverId,
    private val hosEventRepository: HosEventRepository
) {

    suspend fun syncDriverEvents(): Result<Unit> {
        // An ErrorResult here returns at once, so no event lookup is made.
        val driverId = when (val result = getDriverId.execute()) {
            is SuccessResult -> result.data
            is ErrorResult -> return result
        }

        return when (val eventResult = hosEventRepository.hosEventDbSource.executor.execute(
            FindEngineEventTransaction(hosEventRepository.hosEventDbSource, driverId, DutyStatusChangeEvent::class, null)
        )) {
            is SuccessResult -> {
                val event = eventResult.data
                // The refresh job runs only while the latest duty status is DR.
                when (event.dutyStatus) {
                    DutyStatus.DR -> {
                        // The null check stops repeated calls while driving from launching a
                        // second loop.
                        if (intermediateService.job == null) {
                            intermediateService.job = intermediateService.scope.launch(
                                block = HourlyRefreshLoop(event.id, intermediateService, null)
                            )
                        }
                    }
                    else -> {
                        intermediateService.stopped = true

                        // Cancelling and clearing the job lets the next DR event launch a new loop
                        // through the null check above.
                        intermediateService.job?.cancel()
                        intermediateService.job = null
                    }
                }

                SuccessResult(Unit)
            }
            is ErrorResult -> eventResult
        }
    }
}
