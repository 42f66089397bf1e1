package app.hos.service

import app.driver.DriverIdSource
import app.error.NoDriverIdError
import app.executor.SafeExecutor
import app.result2.ErrorResult
import app.result2.Result
import app.result2.SuccessResult

class DataSourceHolder(
    val dataSource: DriverIdSource,
    val safeExecute: SafeExecutor
) {
    /**
     * Resolves the current driver id; a null id becomes an ErrorResult carrying NoDriverIdError,
     * and the whole lookup runs through safeExecute.
     */
    suspend operator fun invoke(): Result {
        return safeExecute {
            dataSource.getId()?.let {
                SuccessResult(it)
            } ?: ErrorResult(NoDriverIdError())
        }
    }
}
