package app.http2

import app.engine.HttpEngineImpl
import app.errors.EngineClosedException
import app.request.RequestData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Fails when the engine's job is no longer active, otherwise executes the request on the engine. */
internal class ActiveCheckCoroutine(
    val scope: HttpEngine,
    val request: RequestData,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Refuses to run the request once the engine's job is cancelled or completed; a context
     * without a Job counts as inactive too.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): Any? {
        val job = scope.coroutineContext[Job]
        if (!(job?.isActive ?: false)) {
            throw EngineClosedException()
        }
        return (scope as HttpEngineImpl).execute(request)
    }
}
