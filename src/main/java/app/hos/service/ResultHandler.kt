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

    // Completed after error logging too, so waiters are released whatever the outcome; an
    // exception thrown by runSync skips it.
    owner.syncJob?.complete()  // signals done (success or error)
}
