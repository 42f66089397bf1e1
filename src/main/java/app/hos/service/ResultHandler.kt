/*
 * Runs the sync once and logs the error of an ErrorResult; a SuccessResult needs nothing further.
 */
package app.hos.service

import app.result2.ErrorResult
import app.result2.SuccessResult
import app.logging2.AppLog

suspend fun resultHandler(
    owner: HosEventSync
) {
    val result = owner
        .runSync()

    @Suppress("KotlinConstantConditions")
    when (result) {
        is SuccessResult -> Unit
        is ErrorResult -> {
            AppLog.error(result.error.toString())
        }
    }
}
