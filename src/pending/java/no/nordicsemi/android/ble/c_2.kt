/*
 * Delivers one connection event for device b to a ConnectionListener, chosen by the type code a
 * fixed at construction. Codes 0 to 3 log to tag PT_SDK. Code 0 also completes the connector's
 * connectDeferred and dispatches onDeviceReady. Every other code reports a disconnection.
 */
package no.nordicsemi.android.ble

import android.bluetooth.BluetoothDevice
import android.util.Log
import ble.tracker.ConnectionListener
import ble.tracker.TrackerConnector
import eld.model.Done
import event.Event

public class c_2(device: BluetoothDevice, type: Int) : p_2 {
    @JvmField
    public val a: Int = type

    @JvmField
    public val b: BluetoothDevice = device

    override fun a(listener: ConnectionListener) {
        when (a) {
            0 -> {
                Log.d("PT_SDK", "onDeviceReady: $b")
                val connector = listener.connector
                // connectDeferred is completed with Done.INSTANCE before onDeviceReady is
                // dispatched on the same connector.
                connector.connectDeferred.complete(Done.INSTANCE)
                TrackerConnector.dispatchEvent(connector, Event.onDeviceReady)
            }

            1 -> {
                Log.d("PT_SDK", "onDeviceDisconnecting: $b")
            }
            2 -> {
                Log.d("PT_SDK", "onDeviceConnecting: $b")
            }
            // Codes 2 and 3 log the same text.
            3 -> {
                Log.d("PT_SDK", "onDeviceConnecting: $b")
            }
            else -> {
                // Any code above 3, or any negative code, goes to onDeviceDisconnected with reason
                // 0.
                listener.onDeviceDisconnected(b, 0)
            }
        }
    }
}
