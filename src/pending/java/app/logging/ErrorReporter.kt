package app.logging

import android.util.Log
import t5.ErrorSink

class ErrorReporter(
    private val logger: CloudWatchLogger,
    private val errorSink: ErrorSink
) {
    /**
     * Sends the message both to CloudWatch and to logcat. errorSink is not used here.
     */
    fun error(msg: String, tag: String) {
        logger.log(msg, tag)
        Log.e(tag, msg)
    }
}
