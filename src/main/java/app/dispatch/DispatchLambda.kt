package app.dispatch

import app.driver.LocationGrantedTask
import app.driver.MainViewModel2 as LocationPermissionHandler
import kotlinx.coroutines.launch

/**
 * Shared function object; [caseIndex] selects the body and [captured] is its captured value.
 */
class DispatchLambda(
    val caseIndex: Int,
    val captured: Any?
) : Function1<Any?,Any?> {
    /** The location-permission result; cases 0 to 28 wait in src/pending. */
    override operator fun invoke(param: Any?): Any? {
        val jobResults = param as Map<*, *>
        // Location work is launched only when both fine and coarse location are granted. A missing
        // key, or a value that is not true, counts as denied.
        val grantGPS = jobResults["android.permission.ACCESS_FINE_LOCATION"] == true
        if (grantGPS && jobResults["android.permission.ACCESS_COARSE_LOCATION"] == true) {
            val handler = captured as LocationPermissionHandler
            handler.scope.launch(
                block = LocationGrantedTask(handler, null)
            )
        }
        return Unit
    }
}
