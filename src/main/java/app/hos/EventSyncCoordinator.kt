/*
 * Turns a requested duty status change into stored records: it resolves the driver, saves the
 * status label, then either records a new duty status event or attaches a comment to the latest
 * one, syncing any comment. It then starts or stops the shared refresh loop depending on whether
 * the new status is DR, and emits an hourly tick on the event bus. launchAsync is the only public
 * entry and runs this whole sequence on the injected scope and dispatcher.
 */
package app.hos

import app.driver2.GetDriverId
import app.hos.model.Comment
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import app.hos.repository.HosEventRepository
import app.hos.repository.ProfileRepository
import app.hos.service.ErrorEventFactory
import app.hos.service.EventBus
import app.hos.service.LocationProvider
import app.hos.service.OdometerReader
import app.hos.service.RefreshState
import app.result2.ErrorResult
import app.result2.HourlyTick
import app.result2.Result
import app.result2.SuccessResult
import eld.model.DutyStatus
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock

class EventSyncCoordinator(
    private val hosEventRepository: HosEventRepository,
    private val createEvent: CreateEventUseCase,
    private val dutyStatusLabelRepository: ProfileRepository,
    private val locationService: LocationProvider,
    private val intermediateService: RefreshState,
    private val getLatestDutyStatus: GetLatestHosEvent,
    private val hosEventService: ErrorEventFactory,
    private val getDriverId: GetDriverId,
    private val hosOdoEngineService: OdometerReader,
    private val eventBus: EventBus,
    private val addSyncComment: EventSyncUseCase,
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher
) {
    private suspend fun createAndSync(params: StatusChangeParams): Result<*> {
        val dutyStatus = params.dutyStatusLabeled.dutyStatus
        val origin = params.origin
        // A failed driver lookup returns at once, before the label is saved, any event is written
        // or the refresh loop is touched.
        val driverId = when (val result = getDriverId.execute()) {
            is SuccessResult -> result.data
            is ErrorResult -> return result
        }
        // The label is saved ahead of any event write, so it stays saved even when a later step
        // returns an error.
        dutyStatusLabelRepository.saveLabel(params.dutyStatusLabeled.label)
        val latestDutyStatus = (getLatestDutyStatus.getLatestHosEvent().getOrNull() as DutyStatusChangeEvent?)
        val presetComment = params.dutyStatusLabeled.label
        // Known activity labels fall back to a preset comment text
        val commentContent = params.comment?.takeIf { it.isNotBlank() } ?: when (presetComment) {
            "Pre-trip inspection" -> "PTI"
            "Pickup" -> "Pickup"
            "Fueling" -> "Fueling"
            "Delivery" -> "Delivery"
            "DOT inspection" -> "DOT inspection"
            else -> null
        }
        val comment = commentContent?.let {
            hosEventService.createComment(it, driverId, Clock.System.now().toEpochMilliseconds())
        }
        val systemCurrentTime = Clock.System.now().toEpochMilliseconds()
        // A status different from the latest event's, or no latest event at all, creates a new
        // event; repeating the latest status creates nothing, and with a comment only updates the
        // latest event, while without one it just returns success.
        val result = when {
            latestDutyStatus?.dutyStatus != dutyStatus -> comment?.let {
                sendSyncComment(driverId, dutyStatus, origin, comment, systemCurrentTime)
            } ?: persistEvent(systemCurrentTime, origin, driverId, dutyStatus)
            else -> comment?.let {
                saveAndSyncComment(
                    driverId,
                    latestDutyStatus, comment
                )
            } ?: SuccessResult(Unit)
        }
        // This runs whatever the result above was: DR starts the refresh loop only if no job is
        // held, passing the event time, and any other status cancels and clears the job.
        when (dutyStatus) {
            DutyStatus.DR -> {
                if (intermediateService.job == null) {
                    intermediateService.job = intermediateService.scope.launch {
                        intermediateService.refreshLoop(systemCurrentTime)
                    }
                }
            }

            else -> {
                intermediateService.stopped = true
                intermediateService.job?.cancel()
                intermediateService.job = null
            }
        }
        // The tick carries a fresh clock reading, not the event time.
        eventBus.events<HourlyTick>().tryEmit(HourlyTick(Clock.System.now().toEpochMilliseconds()))
        return result
    }

    /**
     * Although the work is started with async, the caller suspends until it finishes; it runs in
     * the coordinator's scope rather than the caller's.
     */
    suspend fun launchAsync(params: StatusChangeParams): Result<*> {
        return scope.async(dispatcher) {
            createAndSync(params)
        }.await()
    }

    private suspend fun persistEvent(
        time: Long,
        origin: EventOrigin,
        driverId: String,
        type: DutyStatus
    ): Result<*> {
        val dutyStatusChangeEvent = buildDutyRecord(time, origin, driverId, type)
        // Success data is reduced to Unit; an error passes through unchanged.
        return when (val result = createEvent.ensureEventRecorded(HosEventParams(dutyStatusChangeEvent))) {
            is SuccessResult -> {
                SuccessResult(Unit)
            }

            is ErrorResult -> {
                result
            }
        }
    }


    private suspend fun sendSyncComment(
        driverId: String,
        type: DutyStatus,
        origin: EventOrigin,
        comment: Comment,
        time: Long
    ): Result<*> {
        val event = buildDutyRecord(
            time,
            origin,
            driverId,
            type
        ).withComment(comment)
        // The comment is synced only after the new event is recorded; a recording error is
        // returned instead.
        createEvent.ensureEventRecorded(HosEventParams(event)).errorOrNull()?.let { return it }
        return addSyncComment.syncEvent(CommentParams(comment, event, driverId))
    }


    private suspend fun saveAndSyncComment(
        driverId: String,
        latestDutyStatus: DutyStatusChangeEvent,
        comment: Comment
    ): Result<*> {
        val updatedEvent = latestDutyStatus.withComment(comment)
        // The latest event is updated in place rather than recorded anew, and the sync runs only
        // if that update succeeds.
        hosEventRepository.hosEventDbSource.updateEvent(updatedEvent).errorOrNull()?.let { return it }
        return addSyncComment.syncEvent(
            CommentParams(
                comment,
                updatedEvent,
                driverId
            )
        )
    }


    /**
     * Location and odometer are read fresh on each call, so every built event carries its own
     * readings.
     */
    private suspend fun buildDutyRecord(
        time: Long,
        origin: EventOrigin,
        driverId: String,
        type: DutyStatus
    ): DutyStatusChangeEvent =
        hosEventService.createDutyStatusChangeEvent(
            dutyStatus = type,
            origin = origin,
            driverId = driverId,
            eventTime = time,
            geoCartoLocationHolder = locationService.fetchLocation(),
            diagnostic = hosOdoEngineService.readOdometer()
        )
}
