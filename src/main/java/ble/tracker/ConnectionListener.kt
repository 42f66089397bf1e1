/*
 * Logs every connection callback from the Nordic BLE library and acts on three of them. Failure
 * and ready settle the dispatcher's pending connect, and those two plus disconnect are forwarded
 * as Events.
 */
package ble.tracker

import android.bluetooth.BluetoothDevice
import android.util.Log
import event.Event
import no.nordicsemi.android.ble.observer.ConnectionObserver

/**
 * The SDK's connection observer: completes a pending connect when the tracker is ready and passes
 * link changes on to the dispatcher.
 */
class ConnectionListener(@JvmField val dispatcher: TrackerConnector) : ConnectionObserver {
    override fun onDeviceConnecting(device: BluetoothDevice) {
        Log.d("PT_SDK", "onDeviceConnecting: $device")
    }

    /**
     * Connected only logs; the pending connect waits for onDeviceReady, which the library calls
     * once its initialization finishes.
     */
    override fun onDeviceConnected(device: BluetoothDevice) {
        Log.d("PT_SDK", "onDeviceConnected: $device")
    }

    override fun onDeviceFailedToConnect(device: BluetoothDevice, reason: Int) {
        Log.d("PT_SDK", "onDeviceFailedToConnect: $device, $reason")
        // The pending connect is failed before listeners hear of it, with the library's reason
        // code in the message.
        dispatcher.connectDeferred.completeExceptionally(IllegalStateException("Failed to connect: $reason"))
        dispatcher.dispatchEvent(Event.onDeviceFailedToConnect)
    }

    // The pending connect is completed before onDeviceReady is dispatched, so listeners see a
    // finished connection.
    override fun onDeviceReady(device: BluetoothDevice) {
        Log.d("PT_SDK", "onDeviceReady: $device")
        dispatcher.connectDeferred.complete(Unit)
        dispatcher.dispatchEvent(Event.onDeviceReady)
    }

    override fun onDeviceDisconnecting(device: BluetoothDevice) {
        Log.d("PT_SDK", "onDeviceDisconnecting: $device")
    }

    override fun onDeviceDisconnected(device: BluetoothDevice, reason: Int) {
        Log.d("PT_SDK", "onDeviceDisconnected: $device, $reason")
        // A disconnect leaves connectDeferred as it is and only informs listeners.
        dispatcher.dispatchEvent(Event.onDeviceDisconnected)
    }
}
