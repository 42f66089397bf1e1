/*
 * Adapts the SDK's BLE manager base to one tracker. Once services are discovered,
 * isRequiredServiceSupported picks the characteristics. initialize then routes notifications into
 * BleDataReceiver, which reports to TrackerBleCallbacks, and sendRequest writes messages back to
 * the tracker. The callbacks, the firmware thread and the sent-message logger all receive this
 * instance. The base library runs isRequiredServiceSupported before initialize, and both
 * initialize and the send methods rely on the characteristics it sets.
 */
package ble.tracker

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE
import android.content.Context
import android.util.Log
import com.pt.sdk.BleDataReceiver
import com.pt.sdk.BleManagerBase
import com.pt.sdk.FirmwareUpgradeThread
import com.pt.sdk.FrameParser
import com.pt.sdk.PtMessage
import com.pt.sdk.SentMessageLogger
import com.pt.sdk.TrackerBleCallbacks
import com.pt.ws.TrackerInfo
import com.pt.ws.VehicleInfo
import no.nordicsemi.android.ble.WriteRequest
import protocol.RequestCodec

/**
 * The SDK's BLE manager for one tracker. The tracker's service is the first one with a notify
 * characteristic (frames from the tracker) and a writable one (frames to it); a second writable
 * characteristic there takes firmware packets.
 */
class TrackerManager(context: Context, @JvmField val listener: ConnectionListener) : BleManagerBase(context) {
    var txCharacteristic: BluetoothGattCharacteristic? = null
    var notifyCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var controlCharacteristic: BluetoothGattCharacteristic? = null
    @JvmField var trackerInfo: TrackerInfo? = null
    var vehicleInfo: VehicleInfo? = null
    var initialized = false
    var session: RequestCodec? = null
    // the latest engine data (VDASH counters) the tracker sent
    var settings: ByteArray? = null
    val packageName: String = context.packageName
    val sdkState = FrameParser().apply { buffer = StringBuffer() }
    val handler by lazy { FirmwareUpgradeThread(this) }
    private val callbacks = TrackerBleCallbacks(this)
    private val receiver = BleDataReceiver(callbacks)

    init {
        // Makes the listener the base manager's connection observer, so connection changes reach
        // ConnectionListener.
        connectionObserver = listener
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        val writable = PROPERTY_WRITE or PROPERTY_WRITE_NO_RESPONSE
        // Takes the first service, in discovery order, that holds both a notify and a writable
        // characteristic; with none, the device is rejected and the fields keep their old values.
        val service = gatt.services.firstOrNull { s ->
            s.characteristics.any { it.properties and PROPERTY_NOTIFY != 0 } && s.characteristics.any { it.properties and writable != 0 }
        } ?: return false
        notifyCharacteristic = service.characteristics.first { it.properties and PROPERTY_NOTIFY != 0 }
        val writes = service.characteristics.filter { it.properties and writable != 0 }
        // For example, writable characteristics [A] give tx A and control null, and [A, B] give tx
        // A and control B; a single characteristic that both notifies and writes can serve as
        // notify and tx at once.
        txCharacteristic = writes[0]
        controlCharacteristic = writes.getOrNull(1)
        return true
    }

    override fun initialize() {
        // The handler is in place before the enable request is even queued.
        setNotificationCallback(notifyCharacteristic).with { device, data -> receiver.processReceivedData(device, data) }
        enableNotifications(notifyCharacteristic).enqueue()
    }

    override fun onServicesInvalidated() = callbacks.onServicesInvalidated()

    /**
     * split() lets the library write a frame longer than one packet as several MTU-sized writes.
     */
    fun sendRequest(msg: PtMessage) =
        writeCharacteristic(txCharacteristic, msg.toFrameBytes(), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .split().with(SentMessageLogger(this, 0)).enqueue()

    fun sendNotifyRequest(msg: PtMessage) = sendRequest(msg)

    /**
     * Returned without enqueueing, so the caller adds callbacks and decides when to queue it.
     */
    fun createWriteRequest(characteristic: BluetoothGattCharacteristic?, data: ByteArray): WriteRequest =
        writeCharacteristic(characteristic, data, BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)

    fun logMessage(message: String) {
        Log.d("PT_SDK", message)
    }
}
