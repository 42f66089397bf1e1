/*
 * Saves an HOS event through the repository, first waiting for the running sync job and then
 * starting a sync afterwards. Before the save, each event is checked. If its odometer or
 * engine-hours reading is missing or at most 1, a data-missing diagnostic error event is saved
 * first, stamped one unit after it. The same applies when a duty-status, engine or intermediate
 * event has no location. Cert and error events always pass the check. The original event is saved
 * either way, and only that save's Result is returned.
 */
package app.hos

import app.hos.model.CertEvent
import app.hos.model.DiagnosticData
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EngineEvent
import app.hos.model.ErrorEvent
import app.hos.model.IntermediateEvent
import app.hos.model.LoginEvent
import app.hos.repository.HosEventRepository
import app.hos.service.ErrorEventFactory
import app.hos.service.HosEventSync
import app.result2.Result

/** Centralized event creation used by other use cases. */
class CreateEventUseCase(
    private val syncService: HosEventSync,
    private val hosEventRepository: HosEventRepository,
    private val hosEventService: ErrorEventFactory,
) {
  /**
   * The order is fixed: await sync, validate, optionally save the diagnostic, save the event, then
   * start sync.
   */
  suspend fun ensureEventRecorded(params: HosEventParams): Result<Unit> {
    val hosEvent = params.hosEvent
    syncService.awaitJob()

    // Login events are checked only on their readings, not on location. A duty-status event with
    // good readings but a null location still counts as invalid.
    val validEvent: Boolean =
        when (hosEvent) {
          is DutyStatusChangeEvent -> isValidOdoEngine(hosEvent.odoEngine) && hosEvent.location != null
          is EngineEvent -> isValidOdoEngine(hosEvent.odoEngine) && hosEvent.location != null
          is IntermediateEvent -> isValidOdoEngine(hosEvent.odoEngine) && hosEvent.location != null
          is LoginEvent -> isValidOdoEngine(hosEvent.odoEngine)
          is CertEvent -> true
          is ErrorEvent -> true
        }

    if (!validEvent) {
      // The diagnostic reuses the event's own readings. A CertEvent has none, so it gets a
      // DiagnosticData with both values null.
      val odoEngine =
          when (hosEvent) {
            is DutyStatusChangeEvent -> hosEvent.odoEngine
            is EngineEvent -> hosEvent.odoEngine
            is IntermediateEvent -> hosEvent.odoEngine
            is LoginEvent -> hosEvent.odoEngine
            is ErrorEvent -> hosEvent.odoEngine
            is CertEvent -> DiagnosticData(null, null)
          }

      // The diagnostic's time is set just after the event's; an event at time 1000 gives a
      // diagnostic at 1001.
      val error =
          hosEventService.createErrorEvent(
              DiagnosticSource.DataMissingDiagnostic,
              DiagnosticEventType.DiagLogged,
              odoEngine,
              hosEvent.time + 1,
              hosEvent.driverId,
          )

      hosEventRepository.saveEvent(error)
    }
    // The event is saved even when it failed the check, so the diagnostic accompanies it and does
    // not replace it.
    val result = hosEventRepository.saveEvent(hosEvent)
    syncService.startSync()

    return result
  }

  /**
   * Lets callers write createEvent(params) as shorthand for ensureEventRecorded.
   */
  suspend operator fun invoke(params: HosEventParams) = ensureEventRecorded(params)

  companion object {
    // Both readings must be present and greater than 1. Engine hours of 1 with an odometer of 5000
    // fail, while engine hours of 2 with an odometer of 2 pass.
    private fun isValidOdoEngine(odoEngine: DiagnosticData): Boolean {
      val engineHours = odoEngine.engineHours ?: return false

      if (engineHours <= 1) return false
      val odometerMiles = odoEngine.odometer ?: return false
      if (odometerMiles <= 1) return false

      return true
    }
  }
}
