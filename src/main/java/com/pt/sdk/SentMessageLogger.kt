/*
 * Logs each outgoing BLE write through the tracker manager as the first message string followed by
 * "sent". The kind value selects a branch, but both branches write the same text.
 */
package com.pt.sdk

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.data.Data as Message
import ble.tracker.TrackerManager

class SentMessageLogger(val trackerManager: TrackerManager, val kind: Int) :
    DataSentCallback {
    override fun onDataSent(device: BluetoothDevice, msg: Message) {
        when (kind) {
            0 -> trackerManager.logMessage(
                "\"${msg.getStringValue(0)}\" sent"
            )

            else -> trackerManager.logMessage("\"${msg.getStringValue(0)}\" sent")
        }
    }
}
