/*
 * Forwards a running flag to the service manager and always returns success, since that call's
 * outcome is never inspected.
 */
package app.service

import app.result2.Result
import app.result2.SuccessResult
import app.connection.sync.AppServiceManager

class BackgroundTaskController(
    private val backgroundTaskService: AppServiceManager
) {

    fun setRunning(isRunning: Boolean): Result<Unit> {
        backgroundTaskService.setRunning(
            isRunning = isRunning
        )

        return SuccessResult(Unit)
    }
}
