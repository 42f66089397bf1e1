package app.connection.sync

import android.bluetooth.BluetoothAdapter
import app.bluetooth.BluetoothMonitor
import app.localconnection.LocalConnectionService
import app.logging2.AppLog

/**
 * Groups the Bluetooth monitor with the local connection service it works alongside.
 */
class ConnectivityServices(
    val bluetoothMonitor: BluetoothMonitor,
    val localConnectionService: LocalConnectionService
) {
    /** A Bluetooth power-off drops the tracker link; runs until its coroutine is cancelled. */
    suspend fun run(): Nothing = bluetoothMonitor.state.collect {
        if (it == BluetoothAdapter.STATE_OFF) {
            AppLog.d("LocalConnectionService: disconnect")
            localConnectionService.connection?.disconnect(false)
        }
    }
}
