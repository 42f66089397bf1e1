/*
 * Looks up the driver id inside the safe executor. A non-null id comes back wrapped in
 * SuccessResult, and a null one becomes ErrorResult(NoDriverIdError). execute and getDriverId both
 * just call invoke.
 */
package app.hos.service

import app.data.UserRepository as DriverIdSource
import app.error.NoDriverIdError
import app.executor.SafeExecutor
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class DataSourceHolder(
    val dataSource: DriverIdSource,
    val safeExecute: SafeExecutor
) {
    suspend operator fun invoke(): Result<String> {
        return safeExecute {
            dataSource.getId()?.let {
                SuccessResult(it)
            } ?: ErrorResult(NoDriverIdError())
        }
    }

    suspend fun execute() = invoke()

    suspend fun getDriverId() = invoke()
}
