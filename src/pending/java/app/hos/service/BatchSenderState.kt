package app.hos.service

import ifta.BatchSendFunction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

class BatchSenderState(
    val scope: CoroutineScope,
    val sendIFTADataBatch: BatchSendFunction,
) {
    /**
     * Null until a send job is started.
     */
    var job: Job? = null
}
