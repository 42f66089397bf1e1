/*
 * Keeps a driver's HOS events in step between a remote sync source and a local database.
 * syncEvents and refreshEvents follow one path: fetch the user's event list, pass it to a database
 * task, then run ClearEvents and return that task's result rather than the fetched list. They
 * differ in the task used (comments versus a time range) and in how a failed fetch is handled.
 * Lookups by event class go straight to the database source.
 */
package app.hos.repository

import app.data.ClearEvents
import app.data.HosEventRepository as HosEventDatabaseSource
import app.data.SetEventOfflineTask
import app.data.SyncDriverComments
import app.data.SyncEventTimeRange
import app.logging2.AppLog
import app.hos.model.ErrorEvent
import app.hos.model.HosEvent
import app.network.HosEventListQuery
import app.network.HosSyncRepository
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.coroutines.sync.Mutex
import kotlin.reflect.KClass

class HosEventRepository(
    val hosEventDbSource: HosEventDatabaseSource,
    private val hosEventApiSource: HosSyncRepository
) {

    /**
     * Held by syncEvents and refreshEvents so two fetch-and-clear runs never interleave; saveEvent
     * does not take it.
     */
    private val mutex = Mutex()

    suspend fun saveEvent(event: HosEvent): Result<Unit> {

        AppLog.debug("HosEvent: $event");

        val result = hosEventDbSource.execute(SetEventOfflineTask(hosEventDbSource, event))
        return result
    }

    suspend fun syncEvents(user: String): Result<List<HosEvent>> {
        mutex.lock()
        try {
            val hosEventsResult = hosEventApiSource.execute(HosEventListQuery(hosEventApiSource, user))
            // An API error is logged and returned at once, so neither the comment sync nor
            // ClearEvents runs.
            when (hosEventsResult) {
                is ErrorResult -> {
                    AppLog.error("Error getting events from API: ${hosEventsResult.error}");
                    return hosEventsResult;
                }
                is SuccessResult -> {
                    // The task's result is not checked; ClearEvents runs next whether or not the
                    // sync succeeded.
                    hosEventDbSource.execute(
                        SyncDriverComments(
                            hosEventDbSource,
                            user,
                            hosEventsResult.data as List<HosEvent>
                        )
                    )
                }
            }

            val deleteResult = hosEventDbSource.execute(ClearEvents(hosEventDbSource, user))
            return deleteResult;
        } finally {
            mutex.unlock()
        }

    }

    suspend fun refreshEvents(user: String): Result<List<HosEvent>> {
        mutex.lock()
        try {
            val hosEventsResult = hosEventApiSource.execute(HosEventListQuery(hosEventApiSource, user))
            // A failed fetch yields null here, so the time-range sync is skipped, yet ClearEvents
            // still runs, unlike in syncEvents.
            val hosEvents = hosEventsResult.dataOrNull() as List<HosEvent>?
            if (hosEvents != null) {

                hosEventDbSource.execute(
                    SyncEventTimeRange(
                        hosEventDbSource,
                        user,
                        hosEvents
                    )
                )
            }

            val deleteResult = hosEventDbSource.execute(ClearEvents(hosEventDbSource, user))
            return deleteResult;
        } finally {
            mutex.unlock()
        }
    }

    /** The driver's newest stored event of [type], or null. */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T : HosEvent> findCommentByClass(driverId: String, type: KClass<T>): Result<T?> =
        hosEventDbSource.getEngineEvent(driverId, type) as Result<T?>

    /**
     * Passing ErrorEvent::class fixes T, so the unchecked cast in findCommentByClass yields
     * Result<ErrorEvent?>.
     */
    suspend fun findLatestErrorEvent(driverId: String): Result<ErrorEvent?> = findCommentByClass(driverId, ErrorEvent::class)
}
