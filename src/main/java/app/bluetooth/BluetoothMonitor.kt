package app.bluetooth

import kotlinx.coroutines.flow.StateFlow

/** The phone's Bluetooth adapter state (BluetoothAdapter.STATE_OFF .. STATE_TURNING_OFF). */
class BluetoothMonitor(val state: StateFlow<Int>)
