/*
 * Callback that cancels the held job in a way picked by mode.
 */
package app.http2

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job

internal class CancelOnThrowHandler(
    job: CompletableJob,
    val mode: Int,
) : Lambda<Unit>(1), (Throwable?) -> Unit {
    val job: Job = job

    override fun invoke(e: Throwable?) {
        when (mode) {
            // Mode 0 skips null and drops the cause, mode 1 cancels even on null, other modes keep
            // the throwable as cause.
            0 -> if (e != null) job.cancel(CancellationException(e.message))
            1 -> job.cancel(null)
            else -> if (e != null) job.cancel(kotlinx.coroutines.CancellationException(e.message, e))
        }
    }
}
