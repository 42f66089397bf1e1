/*
 * Wraps an IOException as a ConnectionException carrying an ErrorCode, setting the FLAG attribute
 * on construction.
 */
package http

import errors.ConnectionException
import errors.ErrorAttributes
import java.io.IOException

class ErrorCodeException(
    cause: IOException,
    val errorCode: ErrorCode,
) : ConnectionException(cause) {
    init {
        metadata.attributes.set(ErrorAttributes.FLAG, true)
    }

    override fun toString(): String {
        val baseMessage = super.toString()
        // FRAME_SIZE_ERROR adds nothing; every other code appends "; HttpErrorCode(code)" to the
        // base text.
        val detail = when (errorCode) {
            ErrorCode.FRAME_SIZE_ERROR -> ""
            else -> "; HttpErrorCode($errorCode)"
        }
        return baseMessage + detail
    }
}
