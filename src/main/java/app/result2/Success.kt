/*
 * A SuccessResult holding any value, including null, as its data.
 */
package app.result2

data class Success(
    override val data: Any?
) : SuccessResult<Any?>(data)
