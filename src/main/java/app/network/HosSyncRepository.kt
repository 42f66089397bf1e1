/*
 * Shared HOS sync state: the mutex serialises HosSyncMutation calls, and job lets
 * HosEventListQuery wait for the current sync.
 */
package app.network

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex

class HosSyncRepository(
    val safeExecute: SafeExecutor,
    val appsyncClient: AppsyncExecutor
) {
    val mutex = Mutex()
    var job: CompletableDeferred<Unit>? = null

    suspend fun execute(query: HosEventListQuery) = safeExecute { query() }
}
