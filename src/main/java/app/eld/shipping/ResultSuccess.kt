/*
 * Lets a caller act on a successful value and keep chaining, since the same Result object is
 * returned either way.
 */
package app.eld.shipping

import app.result2.Result
import app.result2.SuccessResult

/** Runs [block] with the data of a success and gives the result back; an error is left alone. */
internal inline fun <T> Result<T>.onSuccess(block: (T) -> Unit): Result<T> {
    if (this is SuccessResult) block(data)
    return this
}
