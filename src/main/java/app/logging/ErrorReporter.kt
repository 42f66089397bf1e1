package app.logging

import android.util.Log
import settings.PreferencesStore

class ErrorReporter(
    val logger: CloudWatchLogger,
    val prefs: PreferencesStore
) {
    /**
     * Sends the message both to CloudWatch and to logcat.
     */
    fun error(msg: String, tag: String) {
        logger.log(msg, tag)
        Log.e(tag, msg)
    }
}
