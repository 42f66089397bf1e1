/*
 * Registers logging for the Realm native layer when the companion object is first loaded. The init
 * block builds a LevelLogger set to LogLevel.NONE and adds it to the end of a copy of loggers. It
 * swaps the copy in as the new list and keeps the logger in logger. It then hands a LogCallback to
 * native code through realmcJNI.set_log_callback.
 */
package app.logging3

import io.realm.kotlin.internal.interop.I_2
import io.realm.kotlin.internal.interop.O_2
import io.realm.kotlin.internal.interop.realmcJNI
import logger.LevelLogger
import realmlog.LogCallback

public abstract class RealmLogConfig {

    public companion object {
        @JvmField
        public var logLevel: LogLevel = LogLevel.WARN

        @JvmField
        public var loggers: ArrayList<LevelLogger> = ArrayList()

        @JvmField
        public val logger: LevelLogger

        init {
            val lock = I_2()
            // The list is rebuilt with room for the old entries plus the new one and then
            // reassigned, rather than appended to in place.
            logger = synchronized(lock) {
                val created = LevelLogger(LogLevel.NONE)
                val size = loggers.size
                val list = ArrayList<LevelLogger>(size)
                for (i in 0 until size) {
                    list.add(loggers[i])
                }
                list.add(created)
                loggers = list
                created
            }
            val callback = LogCallback()
            // Touch the interop class so it is initialized before the native call.
            O_2.a
            realmcJNI.set_log_callback(callback)
        }
    }
}
