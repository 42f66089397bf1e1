/*
 * Connects one tracker and funnels the SDK's callbacks into one queue: connect resolves the MAC
 * through the system Bluetooth adapter and enqueues a connect on TrackerManager, and dispatchEvent
 * adds each event to the events channel that app code drains.
 */
package ble.tracker

import android.bluetooth.BluetoothManager
import android.content.Context
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.Channel

/**
 * The tracker SDK as the app sees it: connects a tracker by MAC address and queues every event the
 * SDK dispatches (connection changes, live and stored events, VIN, tracker info, firmware progress)
 * in [events].
 */
class TrackerConnector(val context: Context) {
    val events = Channel<Any>(Channel.UNLIMITED)
    var connectDeferred = CompletableDeferred<Unit>()
    val trackerManager = TrackerManager(context, ConnectionListener(this))

    /** Starts connecting; the result completes when the tracker is ready. */
    fun connect(mac: String): Deferred<Unit> {
        // Each call makes a new deferred, so a second connect never returns one that an earlier
        // round already completed.
        connectDeferred = CompletableDeferred()
        val device = context.getSystemService(BluetoothManager::class.java)!!.adapter.getRemoteDevice(mac)
        trackerManager.connect(device).enqueue()
        return connectDeferred
    }

    fun disconnect() = trackerManager.disconnect().enqueue()

    fun dispatchEvent(event: Any) {
        // With unlimited capacity, trySend fails only after the channel is closed.
        events.trySend(event)
    }
}
