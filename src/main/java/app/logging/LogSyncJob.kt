/*
 * Runs without end: it waits 10 s, then flushes the logger's queued events on every pass and sets
 * the pause by whether events remain queued.
 */
package app.logging

import android.util.Log
import kotlinx.coroutines.delay

class LogSyncJob(
    private val logger: CloudWatchLogger
) {
    suspend fun run() {

        delay(10000L)

        while (true) {
            try {
                // A failed flush is logged and not rethrown, so one bad pass does not stop the
                // loop.
                logger.flushLogs()
            } catch (e: Throwable) {
                Log.e("CloudWatchLogger", "syncLogs: ", e)
            }

            // Retry soon while events are still queued, otherwise wait longer.
            if (logger.pending.isEmpty()) {
                delay(60000L)
            } else {
                delay(1000L)
            }
        }
    }
}
