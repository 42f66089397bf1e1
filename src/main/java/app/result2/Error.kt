/*
 * An ErrorResult wrapping an AppError, logged when each instance is created.
 */
package app.result2

import app.error.AppError
import app.logging2.AppLog

data class Error(override val error: AppError) : ErrorResult(error) {
    /**
     * This runs on every construction, including copy(), so each new instance logs once.
     */
    init {
        AppLog.log("Error: $error")
    }
}
