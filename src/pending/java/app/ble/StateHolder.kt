/*
 * Pairs an integer mode with an untyped target that each entry point casts differently. a() turns
 * mode into a Bluetooth adapter state message, applyState moves a SideSheetBehavior to mode, and
 * createDispatcher names and sizes an executor from target and mode. A target of the wrong type
 * makes the cast throw.
 */
package app.ble

import android.view.View
import app.executor.ServiceHandle
import app.platform.NamedThreadFactory
import app.shared.RealmValueConverter
import app.util.Describable
import com.google.android.material.sidesheet.SideSheetBehavior
import coroutines.ExecutorDispatcher
import no.nordicsemi.android.ble.g_2
import no.nordicsemi.android.ble.q
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class StateHolder(val mode: Int, val target: Any) : Describable, q {

    constructor(mode: Int, name: String) : this(mode, name as Any)

    override fun a(): String {
        (target as g_2).javaClass
        // Values 10 to 13 are the adapter's off, turning on, on and turning off states; any other
        // value, say 5, yields "UNKNOWN (5)".
        val stateName =
            when (this.mode) {
                10 -> "OFF"
                11 -> "TURNING ON"
                12 -> "ON"
                13 -> "TURNING OFF"
                else -> "UNKNOWN (${this.mode})"
            }
        return "[Broadcast] Action received: android.bluetooth.adapter.action.STATE_CHANGED, state changed to $stateName"
    }

    override fun applyState(view: View): Boolean {
        val target = this.target as SideSheetBehavior<*>
        val desiredState = this.mode
        // 1 is the dragging state, 2 the settling state
        if (desiredState == 1 || desiredState == 2) {
            throw IllegalArgumentException(
                StringBuilder("STATE_")
                    .append(
                        if (desiredState == 1) "DRAGGING" else "SETTLING",
                    )
                    .append(" should not be set externally.")
                    .toString(),
            )
        }
        val viewReference = target.p
        if (viewReference != null && viewReference.get() != null) {
            val sheetView = target.p.get() as View
            // The settle step is wrapped as a runnable, so it can either be posted or run at once.
            val delayedSettle = DatabaseTables(target, desiredState, 0)
            val parent = sheetView.parent
            // wait for the pending layout pass before settling
            if (parent != null && parent.isLayoutRequested) {
                // A detached view with a pending layout does not post; it settles immediately
                // below.
                if (sheetView.isAttachedToWindow) {
                    sheetView.post(delayedSettle)
                    return true
                }
            }
            delayedSettle.run()
        } else {
            // When p gives no view, the state is handed straight to r.
            target.r(desiredState)
        }
        return true
    }

    fun createDispatcher(): ServiceHandle {
        val name = target as String
        val executor: ExecutorService
        // Mode 1 gives one named thread; any other mode is the fixed pool size, so 4 gives four
        // threads, and zero or less makes newFixedThreadPool throw.
        executor = if (mode == 1) {
            Executors.newSingleThreadExecutor(NamedThreadFactory(name, mode))
        } else {
            Executors.newFixedThreadPool(mode)
        }
        return RealmValueConverter(17, ExecutorDispatcher(executor))
    }
}
