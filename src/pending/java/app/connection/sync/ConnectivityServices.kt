package app.connection.sync

import app.bluetooth.BluetoothMonitor
import app.connection.LocalConnectionService

/**
 * Groups the Bluetooth monitor with the local connection service it works alongside.
 */
class ConnectivityServices(
    val bluetoothMonitor: BluetoothMonitor,
    val localConnectionService: LocalConnectionService
)
