package app.logging2

import app.cognito.serialization.ObjectEquality
import app.logging.ErrorReporter
import android.content.Context
import android.util.Log
import org.kodein.type.GenericJVMTypeTokenDelegate
import org.kodein.type.JVMTypeToken
import org.kodein.type.typeToken
import app.di.DiContainerHolder

object AppLog {

    /**
     * Resolved from the DI container by the full generic type captured by LoggerTypeToken, not
     * just the raw class.
     */
    private val logger: ErrorReporter by ObjectEquality.bind(
        DiContainerHolder.di,
        GenericJVMTypeTokenDelegate(
            typeToken(LoggerTypeToken(0).superType) as JVMTypeToken<ErrorReporter>,
            ErrorReporter::class.java
        )
    ).provide(::logger, this)

    fun info(msg: String) {
        logger.logger.errorSink(msg, "Info")
        Log.i("Info", msg)
    }

    fun warn(msg: String) {
        logger.logger.errorSink(msg, "Warn")
        Log.w("Warn", msg)
    }

    fun debug(msg: String) {
        // The flag defaults to false when absent, so debug messages reach the error sink only
        // after remote debug mode is enabled.
        val isRemoteDebugMode =
            logger.prefs.context.getSharedPreferences("bools", Context.MODE_PRIVATE)
                .getBoolean("isRemoteDebugMode", false)
        if (isRemoteDebugMode) {
            logger.logger.errorSink(msg, "Debug")
        }
        Log.d("Debug", msg)
    }

    fun error(msg: String) {
        // Errors go only to logger.error; no Logcat line is written here.
        logger.error(msg, "Error")
    }
}
