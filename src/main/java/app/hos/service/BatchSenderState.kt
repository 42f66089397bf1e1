/*
 * Keeps at most one coroutine per start call in the scope that sends a batch, then waits a minute,
 * repeating until cancelled.
 */
package app.hos.service

import ifta.BatchSendFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BatchSenderState(
    val scope: CoroutineScope,
    val sendIFTADataBatch: BatchSendFunction,
) {
    var job: Job? = null

    /** Sends the stored GPS points every minute until [stop]. */
    fun start() {
        // Cancels any earlier loop so that a repeated start replaces it instead of adding a second
        // one.
        stop()
        job = scope.launch { while (true) { sendIFTADataBatch(); delay(60_000L) } }
        job?.invokeOnCompletion(JobCompletionLogger)
    }

    fun stop() = job?.cancel()
}
