package com.pt.sdk

import android.bluetooth.BluetoothAdapter
import ble.tracker.TrackerConnector
import com.pt.sdk.request.inbound.DeviceRequest
import event.LiveEventMessage
import event.VehicleInfoEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TrackerStandIn
import backend.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class TrackerConnectionTest {
    private val events = mutableListOf<Any>()

    @Test
    fun trackerVinAndEngineOnReachTheSdkListener() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val tracker = TrackerStandIn("00:11:22:33:44:55", listOf("vin 1FTFW1ET5DFC10312", "engine on")).install()
        val connector = TrackerConnector(RuntimeEnvironment.getApplication())
        val ready = connector.connect(tracker.mac)
        runUntil(connector) { ready.isCompleted }

        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.GET_VEH_INFO))
        runUntil(connector) { events.any { it is VehicleInfoEvent } && events.any { it is LiveEventMessage } }
        assertTrue(events.toString(), VehicleInfoEvent("1FTFW1ET5DFC10312") in events)
        // single() also fails if more than one live event arrived.
        val engine = events.filterIsInstance<LiveEventMessage>().single().result
        assertEquals(EventType.EV_ENGINE_ON, engine.session.eventType)
        // The engine-on event must be flagged live.
        assertTrue(engine.live)
    }

    // Nordic BLE runs some delays on its own timer thread, so the main looper is run in real time.
    private fun runUntil(connector: TrackerConnector, done: () -> Boolean) {
        // Each wait is up to 5 s, and the queued events are drained after every turn.
        runMainLooperUntil(5000, { generateSequence { connector.events.tryReceive().getOrNull() }.forEach(events::add) }, done)
    }
}
