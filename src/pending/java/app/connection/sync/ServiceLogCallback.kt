package app.connection.sync

import app.logging2.AppLog
import app.status.AppStatus
import app.stored.StoredEventsError

class ServiceLogCallback(
    private val value: (Any?) -> Unit
) : (Any?) -> Unit by value {
    companion object {
        val appStatusLogger = ServiceLogCallback {
            // Throws ClassCastException if anything other than AppStatus is passed.
            val appStatus = it as AppStatus
            AppLog.info("App Status: ${appStatus.name}")
        }

        val storedEventsCompletionLogger = ServiceLogCallback {
            AppLog.log("StoredEventsService job completed")
        }
        val storedEventsErrorLogger = ServiceLogCallback {
            // Throws ClassCastException unless the argument is a StoredEventsError.
            val throwable = it as StoredEventsError
            AppLog.error("StoredEventsService handle error, with $throwable")
        }
        val iftaCompletionLogger = ServiceLogCallback {
            AppLog.log("IFTAService job completed")
        }
    }
}
