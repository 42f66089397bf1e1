/*
 * Delivers a GATT result to a ConnectionListener by the type code a: 0 logs the connected device,
 * and any other code reports a failed connection.
 */
package no.nordicsemi.android.ble

import android.bluetooth.BluetoothGatt
import android.util.Log
import ble.tracker.ConnectionListener

public class k_2(gatt: BluetoothGatt, type: Int) : p_2 {
    @JvmField
    public val a: Int = type

    @JvmField
    public val b: BluetoothGatt = gatt

    override fun a(listener: ConnectionListener) {
        val gatt = b
        when (a) {
            0 -> {
                val device = gatt.device
                Log.d("PT_SDK", "onDeviceConnected: $device")
            }

            else -> {
                // Every nonzero code reports failure with reason 5.
                listener.onDeviceFailedToConnect(gatt.device, 5)
            }
        }
    }
}
