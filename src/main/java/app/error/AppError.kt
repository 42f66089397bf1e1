/*
 * Error kinds an ErrorResult may carry; only ErrorInfo holds a message.
 */
package app.error

/**
 * What went wrong, carried by an ErrorResult.
 */
open class AppError

data class ErrorInfo(val message: String?) : AppError()

class NoDriverIdError : AppError() {
    override fun toString(): String = "NoDriverIdError"
}

class RemoteError : AppError()
