/*
 * Wraps a Result-returning suspend block: it runs on Dispatchers.IO, and any thrown Exception
 * becomes an ErrorResult with the exception's message, or its toString when there is none.
 */
package app.executor

import app.error.ErrorInfo
import app.result2.ErrorResult
import app.result2.Result
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs a data-source step off the main thread; an exception it throws comes back as an ErrorResult.
 */
class SafeExecutor {
    suspend operator fun <T> invoke(block: suspend () -> Result<T>): Result<T> = try {
        withContext(Dispatchers.IO) { block() }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops rather than reporting an error.
        throw e
    } catch (e: Exception) {
        ErrorResult(ErrorInfo(e.message ?: e.toString()))
    }

    suspend fun <T> execute(block: suspend () -> Result<T>): Result<T> = invoke(block)
}
