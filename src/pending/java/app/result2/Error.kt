package app.result2

import errors.AppError
import logging.AppLog

/**
 * Building this value logs the error, so every construction writes one log line.
 */
data class Error(val error: AppError) : Result() {
    init {
        AppLog.log("Error: $error")
    }
}
