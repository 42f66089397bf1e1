/*
 * Callback that applies one loaded value to MainViewModel3, with kind choosing how. Kind 0
 * replaces the running timer tracker with one seeded from Timers and starts its update job. Kind 2
 * rebuilds the driver info from an Eld. The other kinds copy a duty status, a syncing flag or a
 * message into uiState. Each branch casts its argument, so callers must pass the matching type.
 */
package app.driver

import app.result2.DutyStatusLabeled
import app.result2.TimerUpdateJob
import app.util.CollectionUtils2
import app.util.ListUtils
import coroutines.AppDispatchers
import coroutines.CoroutineLauncher
import eld.Eld
import eld.Timers
import kotlin.jvm.internal.Lambda
import app.logging2.AppLog
import timer.TimerTracker

class StateUpdateHandler(
    @JvmField val viewModel: MainViewModel3,
    @JvmField val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val timers = p1 as Timers
                // The previous tracker's job is cancelled first, so a reload does not leave the
                // earlier update job running alongside the new one.
                val previous = viewModel.eld
                if (previous != null) {
                    previous.job?.cancel(null)
                }
                val tracker = TimerTracker()
                // The new tracker is stored on the view model before its job starts, so the next
                // kind 0 call finds it and can cancel its job.
                viewModel.eld = tracker
                val listener = TimerUpdateListener(viewModel)
                val scope = viewModel.scope
                tracker.timerState = timers.mainTimer
                tracker.drivingRemaining = timers.drivingRemaining
                tracker.shiftRemaining = timers.shiftRemaining
                tracker.cycleReset = timers.cycleReset
                tracker.breakRemainder = timers.breakRemainder
                // The launched job is kept on the tracker, which is how a later call reaches it to
                // cancel it.
                tracker.job = CoroutineLauncher.launch(
                    scope, AppDispatchers.dispatcher, null, TimerUpdateJob(tracker, listener, null), 2
                )
                return Unit
            }
            1 -> {
                val dutyStatus = p1 as DutyStatusLabeled
                val uiState = viewModel.uiState
                uiState.set(uiState.value.copy(dutyStatus = dutyStatus))
                return Unit
            }
            2 -> {
                val eld = p1 as Eld
                AppLog.log(eld.toString())
                val driverInfoList = viewModel.driverInfoList
                val value = driverInfoList.value
                val driver = eld.driver.name()
                // A missing co-driver or truck becomes an empty string rather than null.
                val coDriverName = eld.coDriver?.fullName() ?: ""
                val truckNumber = eld.truck?.number ?: ""
                // The trailer list is copied into an ArrayList and then reduced to the trailer
                // numbers alone.
                val trailers = CollectionUtils2.toArrayList(ListUtils.toList(eld.trailerList))
                val trailerNumbers = trailers.map { it.number }
                // copy takes its arguments by position: driver name, co-driver name, truck number,
                // trailer numbers, then shipping documents.
                driverInfoList.set(value.copy(driver, coDriverName, truckNumber, trailerNumbers, eld.shippingDocList))
                return Unit
            }
            3 -> {
                val booleanValue = p1 as Boolean
                val uiState = viewModel.uiState
                uiState.set(uiState.value.copy(isSyncing = booleanValue))
                return Unit
            }
            else -> {
                // Any kind other than 0 to 3 lands here and expects a String message.
                val message = p1 as String
                val uiState = viewModel.uiState
                uiState.set(uiState.value.copy(message = message))
                return Unit
            }
        }
    }
}
