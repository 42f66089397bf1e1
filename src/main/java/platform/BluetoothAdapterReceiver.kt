/*
 * Keeps the last adapter state as a process-wide StateFlow, which reads STATE_ON until the first
 * broadcast whatever the adapter's real state.
 */
package platform

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Follows ACTION_STATE_CHANGED: the adapter's state (STATE_OFF .. STATE_TURNING_OFF).
 */
object BluetoothAdapterReceiver : BroadcastReceiver() {
    private val current = MutableStateFlow(BluetoothAdapter.STATE_ON)
    val state: StateFlow<Int> = current

    override fun onReceive(context: Context, intent: Intent) {
        // A broadcast without the extra stores BluetoothAdapter.ERROR instead of a real state.
        current.value = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
    }
}
