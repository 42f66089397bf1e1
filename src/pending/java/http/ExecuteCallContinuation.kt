/*
 * Runs a stored request and handler through the client's engine when invoked as a suspend
 * function.
 */
package http

import app.store.CacheStore
import calls.CallExecutor
import clients.HttpClient
import handlers.ResponseHandler

class ExecuteCallContinuation(
    private val client: HttpClient,
    private val request: CacheStore,
    private val responseHandler: ResponseHandler,
) {
    suspend operator fun invoke(): Any {
        // Fails with ClassCastException if the engine is not a CallExecutor.
        val executor = client.engine as CallExecutor
        return executor.execute(request, responseHandler)
    }
}
