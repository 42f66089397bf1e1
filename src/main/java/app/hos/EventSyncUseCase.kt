/*
 * Saves a comment for an HOS event as an HosEventRecord, tagged with the event's time and an
 * EventType chosen from its class. A sync is started only when that save succeeds.
 */
package app.hos

import app.hos.model.CertEvent
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EngineEvent
import app.hos.model.ErrorEvent
import eld.model.EventType
import app.hos.model.HosEventRecord
import app.hos.model.IntermediateEvent
import app.hos.model.LoginEvent
import app.hos.repository.HosSyncCommentRepository
import app.hos.service.HosEventSync
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class EventSyncUseCase(
    private val commentRepository: HosSyncCommentRepository,
    private val syncService: HosEventSync,
) {
  suspend fun syncEvent(params: CommentParams): Result<Unit> {
    val event = params.event
    val timestamp = event.time
    // This when has no else branch, so a new event subclass fails to compile here until it is
    // given an EventType.
    val type =
        when (event) {
          is DutyStatusChangeEvent -> EventType.DUTY_STATUS
          is IntermediateEvent -> EventType.INTERMEDIATE
          is LoginEvent -> EventType.LOGIN
          is EngineEvent -> EventType.ENGINE
          is CertEvent -> EventType.CERT
          is ErrorEvent -> EventType.ERROR
        }

    // The record and the repository key both use params.driverId, not any id held by the event
    // itself.
    val saveCommentResult =
        commentRepository.saveComment(
            params.driverId,
            HosEventRecord(params.comment, timestamp, type, params.driverId),
        )
    // On failure, the repository's ErrorResult is returned as is, and no sync is started.
    when (saveCommentResult) {
      is SuccessResult -> {
        syncService.startSync()
        return SuccessResult(Unit)
      }
      is ErrorResult -> {
        return saveCommentResult
      }
    }
  }
}
