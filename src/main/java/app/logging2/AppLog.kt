/*
 * Sends each message both to the injected ErrorReporter's logger and to Android logcat; the
 * aliases d, log and logError forward to debug, info and error.
 */
package app.logging2

import app.logging.ErrorReporter
import android.content.Context
import android.util.Log
import core.BaseApp.di
import org.kodein.di.instance

object AppLog {

    private val logger: ErrorReporter by di.instance()

    fun info(msg: String) {
        logger.logger.log(msg, "Info")
        Log.i("Info", msg)
    }

    fun warn(msg: String) {
        logger.logger.log(msg, "Warn")
        Log.w("Warn", msg)
    }

    fun debug(msg: String) {
        // The flag is read from preferences on every call, so a change applies to the next
        // message; if the flag is absent, debug output goes only to logcat.
        val isRemoteDebugMode =
            logger.prefs.context.getSharedPreferences("bools", Context.MODE_PRIVATE)
                .getBoolean("isRemoteDebugMode", false)
        if (isRemoteDebugMode) {
            logger.logger.log(msg, "Debug")
        }
        Log.d("Debug", msg)
    }

    fun error(msg: String) {
        // Unlike the other levels, this method writes nothing to logcat itself.
        logger.error(msg, "Error")
    }

    fun d(msg: String) = debug(msg)

    fun log(msg: String) = info(msg)

    fun logError(msg: String) = error(msg)
}
