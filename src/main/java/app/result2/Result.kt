/*
 * A closed success-or-error wrapper that callers take apart with the null-returning accessors.
 */
package app.result2

import app.error.AppError

/**
 * The outcome of a use case or data source: its data, or the error that stopped it.
 */
sealed class Result<out T> {
    /**
     * Returns null both for an error and for a success holding null. The other two accessors
     * return the same value.
     */
    fun getOrNull(): T? = (this as? SuccessResult<T>)?.data

    fun dataOrNull(): T? = getOrNull()

    fun valueOrNull(): T? = getOrNull()

    fun errorOrNull(): ErrorResult? = this as? ErrorResult
}

open class SuccessResult<out T>(open val data: T) : Result<T>() {
    override fun toString(): String = "SuccessResult(data=$data)"
}

open class ErrorResult(open val error: AppError) : Result<Nothing>() {
    override fun toString(): String = "ErrorResult(error=$error)"
}
