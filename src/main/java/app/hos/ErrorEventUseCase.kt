/*
 * Records a diagnostic error event for the current driver only when its type differs from that of
 * the latest stored error event. When there is no stored error event, only a DiagLogged type is
 * recorded. Anything that is skipped still reports success.
 */
package app.hos

import eld.model.DiagnosticEventType
import app.hos.repository.HosEventRepository
import app.hos.service.ErrorEventFactory
import app.driver2.GetDriverId
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.datetime.Clock

/** Manages diagnostic/malfunction events. */
class ErrorEventUseCase(
    private val hosEventRepository: HosEventRepository,
    private val createEvent: CreateEventUseCase,
    private val hosEventService: ErrorEventFactory,
    private val getDriverId: GetDriverId,
) {
  suspend fun execute(params: DiagnosticParams): Result<Unit> {
    val driverId =
        when (val driverId = getDriverId()) {
          is SuccessResult<String> -> driverId.data
          is ErrorResult -> return driverId
        }

    // When the lookup yields no value, the else branch below decides.
    val latestError = hosEventRepository.findLatestErrorEvent(driverId).valueOrNull()

    val errorType: DiagnosticEventType? = latestError?.errorType
    if (errorType != null) {
      // A repeat of the latest type is dropped. For example, a latest event of DiagLogged followed
      // by params of DiagLogged saves nothing.
      if (params.errorType == errorType) return SuccessResult(Unit)
    } else {
      // Without an earlier error event only a logged diagnostic is recorded
      if (params.errorType != DiagnosticEventType.DiagLogged) return SuccessResult(Unit)
    }

    // The timestamp is the current wall-clock time in epoch milliseconds, not a time taken from
    // params.
    val errorEvent =
        hosEventService.createErrorEvent(
            params.errorCode,
            params.errorType,
            params.odoEngine,
            Clock.System.now().toEpochMilliseconds(),
            driverId,
        )
    // Goes through CreateEventUseCase, so the save is wrapped by the sync wait and restart.
    return createEvent.ensureEventRecorded(HosEventParams(errorEvent))
  }
}
