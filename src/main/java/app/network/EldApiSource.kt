/*
 * Runs backend tasks through safeExecute and exposes the AppSync client for callers that build
 * their own queries.
 */
package app.network

import app.appsync.AppsyncExecutor
import app.executor.SafeExecutor
import app.result2.Result

/**
 * The ELD profile on the backend (hosEld).
 */
class EldApiSource(
    val safeExecute: SafeExecutor,
    val appsyncClient: AppsyncExecutor
) {
    suspend fun <T> execute(task: suspend () -> Result<T>): Result<T> = safeExecute(task)
}
