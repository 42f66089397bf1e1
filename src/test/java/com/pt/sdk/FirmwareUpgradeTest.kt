package com.pt.sdk

import android.bluetooth.BluetoothAdapter
import ble.tracker.TrackerConnector
import com.pt.sdk.request.inbound.DeviceRequest
import event.FileCompletedEvent
import event.FileFailedEvent
import event.FwUpdatedEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.DeviceApiStandIn
import standin.TrackerStandIn
import java.io.File
import backend.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class FirmwareUpgradeTest {
    @get:Rule val dir = TemporaryFolder()
    private val events = mutableListOf<Any>()
    private val api = DeviceApiStandIn().apply { use() }
    private lateinit var connector: TrackerConnector

    @After fun stop() = api.stop()

    @Test
    fun firmwareIsSentInChunksThenTelemetryIsPosted() {
        // A 1000-byte image; it.toByte() wraps, so the value after 255 is 0 again.
        val image = dir.newFile("pt30-1.1.0.bin").apply { writeBytes(ByteArray(1000) { it.toByte() }) }
        api.firmware("PT30", "1.1.0", 2, image)
        DeviceInfoParser.INSTANCE.counters = "test-key"
        startUpgrade()
        runUntil { FileCompletedEvent.COMPLETED in events || events.any { it is FileFailedEvent } }
        // The event list serves as the failure message, so a failure event shows in the report.
        assertTrue(events.toString(), FileCompletedEvent.COMPLETED in events)

        // A second device-info read after the transfer is what the test waits on for
        // FwUpdatedEvent and the telemetry post.
        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.GET_DEV_INFO))
        runUntil { FwUpdatedEvent in events && api.telemetry.isNotEmpty() }
        // Exactly one telemetry record is expected, and its type must be UPGRADE.
        assertEquals("UPGRADE", api.telemetry.single().getString("type"))
    }

    @Test
    fun failedDownloadReportsFailure() {
        // The file is never created, so the download cannot read it.
        api.firmware("PT30", "1.1.0", 2, File(dir.root, "gone.bin"))
        startUpgrade()
        runUntil { events.any { it is FileFailedEvent } }
        // Only a failure with the exact message Error by file IO matches.
        assertTrue(events.toString(), FileFailedEvent("Error by file IO") in events)
    }

    // Connects the stand-in tracker, reads its info (the look-up needs it), then starts the upgrade.
    private fun startUpgrade() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val tracker = TrackerStandIn("00:11:22:33:44:55", listOf("engine on")).install()
        connector = TrackerConnector(RuntimeEnvironment.getApplication())
        val ready = connector.connect(tracker.mac)
        // Waits until the connection attempt held by ready has completed.
        runUntil { ready.isCompleted }
        connector.trackerManager.sendRequest(DeviceRequest(RequestCommand.GET_DEV_INFO))
        runUntil { connector.trackerManager.trackerInfo != null }
        // The inner handler's empty message is the step that starts the upgrade, sent only after
        // the info is in place.
        connector.trackerManager.handler.handler.sendEmptyMessage(0)
    }

    private fun runUntil(done: () -> Boolean) {
        // Each wait is up to 10 s; every turn moves all queued connector events into events, and
        // the sequence ends when tryReceive finds the channel empty.
        runMainLooperUntil(10000, { generateSequence { connector.events.tryReceive().getOrNull() }.forEach(events::add) }, done)
    }
}
