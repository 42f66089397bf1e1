/*
 * Sends the given event strings as a sync mutation and reports whether the server confirmed the
 * sync. The repository mutex lets only one sync run at a time. The repository job it sets lets
 * HosEventListQuery wait until the sync ends.
 */
package app.network

import app.appsync.GraphqlRequest
import app.error.ErrorInfo
import app.hos.config.HosSyncEventsConfig
import app.hos.config.EventsInput2
import app.logging2.AppLog
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.withLock

class HosSyncMutation(
    private val repository: HosSyncRepository,
    private val events: List<String>
) {
    suspend operator fun invoke(): Result<*> {
        return repository.mutex.withLock {
            // A fresh job is created for each sync and completed in finally, even when execute
            // throws, so readers awaiting it are not left suspended.
            repository.job = CompletableDeferred()
            try {
                val request = GraphqlRequest(9, EventsInput2(events))
                val syncResponse = repository.appsyncClient.execute(request)
                val syncError = syncResponse.error

                if (syncError.isNotEmpty()) {
                    syncError.forEach { error ->
                        AppLog.logError(error)
                    }
                }

                // Response errors are only logged. Success depends solely on hosSyncEvents being
                // true; null data or a false flag gives an ErrorResult.
                val configData = syncResponse.data as HosSyncEventsConfig?

                return@withLock if (configData?.hosSyncEvents == true) {
                    SuccessResult(Unit)
                } else {
                    ErrorResult(ErrorInfo("Graphql MutationHosSync not sync events"))
                }
            } finally {
                repository.job?.complete(Unit)
            }
        }
    }
}
