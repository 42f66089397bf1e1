/*
 * Pushes locally stored offline events to the server and then reloads comments. runSync does the
 * work under a mutex and returns the first ErrorResult from the load, upload or replace step.
 * startSync launches resultHandler in the given scope and tracks it with a separate Job that
 * awaitJob joins.
 */
package app.hos.service

import app.data.HosEventRepository
import app.data.LoadOfflineEvents
import app.data.ReplaceEventsTask
import app.hos.LoadSyncComment
import app.hos.model.HosEvent
import app.network.HosSyncMutation
import app.network.HosSyncRepository
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import app.util.UtcIconCache
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HosEventSync(
    private val hosEventDBSource: HosEventRepository,
    private val hosEventApiSource: HosSyncRepository,
    private val syncAllComment: LoadSyncComment,
    private val scope: CoroutineScope,
) {
    /**
     * This holds the Job of the latest startSync call, completed by hand after resultHandler
     * returns; it is not the launched coroutine's parent.
     */
    internal var syncJob: CompletableJob? = null
    private val mutex = Mutex()

    internal suspend fun runSync(): Result<*> {
        // Concurrent runSync callers queue here, so a second call waits until the first has
        // finished its load, upload and replace.
        mutex.withLock {
            when (val dbResult = hosEventDBSource.executor.execute { LoadOfflineEvents(hosEventDBSource).load() as Result<List<HosEvent>> }) {
                is SuccessResult -> {
                    val events = dbResult.data
                    // With nothing to upload, comments are still reloaded, but their result is
                    // dropped and success is returned.
                    if (events.isEmpty()){
                        syncAllComment.load()
                        return SuccessResult(Unit)
                    }

                    when (val syncResult = hosEventApiSource.safeExecute.execute { HosSyncMutation(hosEventApiSource, events.map(UtcIconCache::toApi))() }) {
                        is SuccessResult -> {
                            // This runs only after the server accepted the upload, with the same
                            // event list that was sent.
                            when (val replaceResult = hosEventDBSource.executor.execute { SuccessResult(ReplaceEventsTask(hosEventDBSource, events).run()) }) {
                                is SuccessResult -> {
                                    return syncAllComment.load()
                                }
                                is ErrorResult -> {
                                    return replaceResult
                                }
                            }
                        }
                        is ErrorResult -> {
                            return syncResult
                        }
                    }
                }
                is ErrorResult -> {
                    return dbResult
                }
            }
        }
    }

    suspend fun awaitJob() {
        syncJob?.join()
    }

    fun startSync() {
        // Each call replaces syncJob, so awaitJob waits only for the latest launch.
        val job = Job()
        syncJob = job
        scope.launch {
            resultHandler(this@HosEventSync)
            job.complete()
        }
    }
}
