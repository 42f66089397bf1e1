/*
 * Drives one tracker link. connect() runs prechecks, opens the SDK link with a timeout, publishes
 * the connected state and starts the event bridge, then requests vehicle info, device info and
 * stored events. disconnect() undoes this in reverse. A failure never throws: it returns
 * ConnectionFailed and leaves the reason in status, while a null status after connect means
 * success.
 */
package app.connection.strategy

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.pm.PackageManager
import android.os.Build
import app.connection.BluetoothConnection
import app.connection.BluetoothDisabled
import app.connection.BluetoothNotSupported
import app.connection.Connected
import app.connection.ConnectionFailed
import app.connection.ConnectionRestored
import app.connection.DeviceUnavailable
import app.connection.PermissionDenied
import app.hos.service.EventBus
import app.localconnection.ConnectionEventBridge
import app.logging2.AppLog
import app.result2.LocalDevice
import app.result2.Result
import app.result2.SuccessResult
import ble.tracker.TrackerConnector
import com.pt.sdk.RequestCommand
import com.pt.sdk.request.inbound.DeviceRequest
import eld.model.EldBase
import eld.model.LocalConnectionState
import kotlinx.coroutines.Job
import kotlinx.coroutines.withTimeoutOrNull

/**
 * A PT30 / PT_SDK tracker through the SDK's TrackerConnector: connects to the device's MAC, starts
 * the event session ([ConnectionEventBridge]) and asks for the VIN and the tracker info.
 */
class PtConnection(
    device: LocalDevice,
    private val connector: TrackerConnector,
    private val eventBus: EventBus,
    private val bridge: ConnectionEventBridge,
) : BluetoothConnection(device) {
    /**
     * The bridge's event job, kept so disconnect can cancel it.
     */
    private var session: Job? = null

    override val connected get() = connector.trackerManager.isReady

    override suspend fun connect(): Result<EldBase> {
        val context = connector.context
        val adapter = context.getSystemService(BluetoothManager::class.java)?.adapter
        // Checks run in order and the first match wins: on API 33 with Bluetooth off and no
        // permission, status is BluetoothDisabled. The permission check applies only from API 31,
        // where BLUETOOTH_CONNECT is a runtime permission.
        status = when {
            adapter == null -> BluetoothNotSupported
            !adapter.isEnabled -> BluetoothDisabled
            Build.VERSION.SDK_INT >= 31 &&
                context.checkSelfPermission(Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED -> PermissionDenied
            !BluetoothAdapter.checkBluetoothAddress(device.id) -> Connected
            else -> null
        }
        // Any precheck failure returns before the connector is touched.
        if (status != null) return SuccessResult(ConnectionFailed)
        // Events left from an earlier link are dropped.
        while (connector.events.tryReceive().isSuccess) continue
        // A connect the SDK reports failed (the result completes exceptionally) ends like one that timed out.
        val ready = connector.connect(device.id)
        if (withTimeoutOrNull(CONNECT_TIMEOUT) { ready.join() } == null || ready.isCancelled) {
            // Tears down the pending attempt before reporting the device unavailable.
            connector.disconnect()
            status = DeviceUnavailable
            return SuccessResult(ConnectionFailed)
        }
        // Published before the event session starts, so the first reading's sentData is not overwritten.
        eventBus.flowFor<LocalConnectionState>().value = LocalConnectionState(true, false)
        session = bridge.start(connector)
        // Sent after the event session is started.
        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.GET_VEH_INFO))
        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.GET_DEV_INFO))
        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.RETRIEVE_STORED_EVENTS))
        // A null status marks the last connect as successful.
        status = null
        return SuccessResult(ConnectionRestored)
    }

    override fun disconnect(byUser: Boolean) {
        AppLog.d("PtConnection: disconnect ${device.id}, by user: $byUser")
        // Cancels the event session before dropping the link, then publishes not connected; byUser
        // is only logged here.
        session?.cancel()
        connector.disconnect()
        eventBus.flowFor<LocalConnectionState>().value = LocalConnectionState(false, false)
    }

    private companion object {
        /**
         * In milliseconds: 10 s for the SDK link to become ready.
         */
        const val CONNECT_TIMEOUT = 10_000L
    }
}
