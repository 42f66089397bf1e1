/*
 * Returns the current driver's latest duty status change event from the repository's database
 * source. An error from the id lookup or the query is passed through unchanged. A success is
 * rewrapped with the same data, which may be null.
 */
package app.hos

import app.hos.model.DutyStatusChangeEvent
import app.hos.model.HosEvent
import app.hos.repository.HosEventRepository
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class GetLatestHosEvent(
    private val hosEventRepository: HosEventRepository,
    private val getDriverId: GetDriverId,
) {
    suspend fun getLatestHosEvent(): Result<HosEvent?> {
        val driverId = getDriverId()
        if (driverId !is SuccessResult) return driverId as ErrorResult

        return when (
            val result = hosEventRepository.hosEventDbSource.getEngineEvent(
                driverId.data as String,
                DutyStatusChangeEvent::class
            )
        ) {
            is SuccessResult -> SuccessResult(result.data)

            is ErrorResult -> result
        }
    }
}
