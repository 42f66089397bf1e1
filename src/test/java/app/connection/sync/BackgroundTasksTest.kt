/*
 * Robolectric tests of background work after sign-in. One test covers the tracker reconnect loop
 * turning tracker output into a recorded EngineOn event. The other covers the ten-minute sync
 * loop, which must hold an event offline until the network returns and then upload it to a freshly
 * started server. The After hook stops the background tasks so loops don't run into the next test.
 * Events are read from Realm, limited to those stamped since this test instance was created.
 */
package app.connection.sync

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.net.ConnectivityManager
import app.data.HosEventRepository
import app.hos.HosEventCreator
import app.hos.service.HosEventSync
import app.service.BackgroundTaskController
import backend.BackendRule
import backend.BackendStandIn
import backend.signInAnna
import com.peldano.shared.data.db.model.DbHosEvent
import core.BaseApp
import io.realm.kotlin.ext.query
import java.net.URI
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.TestScope
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TrackerStandIn
import backend.runMainLooperUntil

// The signed-in driver (drv-1001, stubs/seed.json) has the tracker 00:11:22:33:44:55 on her profile.
@RunWith(RobolectricTestRunner::class)
class BackgroundTasksTest {
    @get:Rule val backend = BackendRule()
    /**
     * This getter reads the container on every use, so it always reflects BaseApp's current one.
     */
    private val di get() = BaseApp.di.direct
    private val tasks get() = di.instance<BackgroundTaskController>()
    /**
     * Timestamp floor that separates events made by this test from any already in the store.
     */
    private val start = System.currentTimeMillis()

    @Before fun signIn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        signInAnna()
    }

    @After fun stop() { tasks.setRunning(false) }

    /**
     * Returns the newest EngineOn event at or after start, or null when none exists yet.
     */
    private fun engineOn() = di.instance<HosEventRepository>().realm.query<DbHosEvent>("eventCode == 'EngineOn'").find()
        .filter { it.eventTimestamp >= start }.maxByOrNull { it.eventTimestamp }

    @Test
    fun engineOnFromTheTrackerIsRecorded() {
        // The lines are sent in order; the odometer value 120500 is what the recorded event's
        // totalVehicleMiles must equal.
        TrackerStandIn("00:11:22:33:44:55", listOf("gps 41.5 -88.25", "odometer 120500", "hours 3400", "engine off", "wait 2", "engine on")).install()
        tasks.setRunning(true) // the reconnect loop links the tracker five seconds later
        // Returns when the event appears or after 20 s; if it never appears, the assertion below
        // fails on null.
        runMainLooperUntil(20000) { engineOn() != null }
        assertEquals(120500f, engineOn()?.totalVehicleMiles)
    }

    /**
     * Simulates connectivity changes by calling onAvailable or onLost on every registered shadow
     * callback; activeNetwork must be non-null or the !! throws.
     */
    private fun network(up: Boolean) = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)!!.let { cm ->
        shadowOf(cm).networkCallbacks.forEach { if (up) it.onAvailable(cm.activeNetwork!!) else it.onLost(cm.activeNetwork!!) }
    }

    /** Runs the ten-minute sync loop for one round in virtual time and waits for the upload it started. */
    private suspend fun TestScope.tenMinutes() {
        val loop = launch { di.instance<SyncHosEventMonitor>().syncEventsLoop() }
        // One millisecond past ten minutes, so the loop's ten-minute step has fully elapsed in
        // virtual time.
        advanceTimeBy(10 * 60_000L + 1)
        // Cancelling stops the loop before runTest ends; any upload it already started is awaited
        // on the next line.
        loop.cancel()
        di.instance<HosEventSync>().awaitJob()
    }

    @Test
    fun offlineEventWaitsForTheNetworkThenIsSent() = runTest {
        // The port is kept so the replacement server listens where the app's backend URL points.
        val port = URI(backend.server.url).port
        backend.server.stop()
        di.instance<HosEventCreator>().createHosEvent(true)
        // Awaiting here settles the failed send made while the server was down, before the
        // background tasks start.
        di.instance<HosEventSync>().awaitJob()
        tasks.setRunning(true)
        // The network is reported lost before the first round, so that round must leave the event
        // offline.
        network(up = false)
        val server = BackendStandIn.start(port)
        try {
            tenMinutes()
            assertEquals(true, engineOn()?.isOffline)
            network(up = true)
            // This second round runs after the network is back, so it should upload the event.
            tenMinutes()
            assertEquals(false, engineOn()?.isOffline)
            // The server records what it received per driver; matching on the timestamp ties the
            // upload to this exact event.
            assertTrue(server.events("drv-1001").any { it.getLong("eventTimestamp") == engineOn()!!.eventTimestamp })
        } finally {
            // Stops the second server even when an assertion fails.
            server.stop()
        }
    }
}
