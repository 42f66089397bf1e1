/*
 * Wraps logging lambdas as named function objects that take Any?. The class implements the
 * function type by delegating to its lambda, so an instance fits anywhere a (Throwable?) -> Unit
 * handler is expected, such as invokeOnCompletion. The completion loggers ignore their argument.
 * The other two loggers cast it and throw ClassCastException on any other type.
 */
package app.connection.sync

import app.error.AppError
import app.logging2.AppLog
import app.result2.ErrorResult
import app.result2.Result
import eld.model.AppStatus
import app.error.AppError as StoredEventsError

class ServiceLogCallback(
    private val value: (Any?) -> Unit
) : (Any?) -> Unit by value {
    companion object {
        val appStatusLogger = ServiceLogCallback {
            // Only AppStatus values are accepted here; anything else throws.
            val appStatus = it as AppStatus
            AppLog.info("App Status: ${appStatus.name}")
        }

        val storedEventsCompletionLogger = ServiceLogCallback {
            AppLog.log("StoredEventsService job completed")
        }
        val storedEventsErrorLogger = ServiceLogCallback {
            // Expects an AppError; a Throwable from a completion callback would fail this cast.
            val throwable = it as StoredEventsError
            AppLog.error("StoredEventsService handle error, with $throwable")
        }
        val iftaCompletionLogger = ServiceLogCallback {
            AppLog.log("IFTAService job completed")
        }
    }
}

/** Hands the error of a failed step to [action] (a logger here); the result is returned as it is. */
internal fun <T> Result<T>.onFailure(action: (AppError) -> Any?): Result<T> = also { if (it is ErrorResult) action(it.error) }
