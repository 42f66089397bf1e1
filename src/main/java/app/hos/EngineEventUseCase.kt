/*
 * Resolves the current driver's id and asks the repository for that driver's EngineEvent.
 */
package app.hos

import app.hos.model.EngineEvent
import app.hos.repository.HosEventRepository
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

/** Looks up the current driver's engine event. */
class EngineEventUseCase(
    private val hosEventRepository: HosEventRepository,
    private val getDriverId: GetDriverId,
) {
  /**
   * If the driver id cannot be resolved, its ErrorResult is returned unchanged. Otherwise the
   * repository's Result is returned, which may hold null.
   */
  suspend fun findEngineEvent(): Result<EngineEvent?> {
    val driverId =
        when (val driverId = getDriverId()) {
          is SuccessResult<String> -> driverId.data
          is ErrorResult -> return driverId
        }

    return hosEventRepository.findCommentByClass(driverId, EngineEvent::class)
  }
}
