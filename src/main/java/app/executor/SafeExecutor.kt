package app.executor

import app.error.ErrorInfo
import app.result2.ErrorResult
import app.result2.Result
import kotlin.coroutines.cancellation.CancellationException

/**
 * Runs one data step and turns an exception it throws into an ErrorResult.
 */
class SafeExecutor {
    suspend fun execute(block: suspend () -> Result<*>): Result<*> = try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ErrorResult(ErrorInfo(e.message ?: e.toString()))
    }
}
