package app.localconnection

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import app.connection.ConnectionCheck
import app.connection.DeviceUnavailable
import app.connection.sync.ConnectionManager
import app.connection.sync.ConnectivityServices
import app.hos.service.EventBus
import app.model.EngineState
import app.result2.LocalDeviceStateExtra
import app.update.GetUpdateState
import backend.BackendRule
import backend.signInAnna
import com.pt.sdk.DeviceInfoParser
import core.BaseApp
import eld.model.LocalConnectionState
import event.FileCompletedEvent
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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
import platform.BluetoothAdapterReceiver
import standin.DeviceApiStandIn
import standin.TrackerStandIn
import backend.runMainLooperUntil

// The signed-in driver's profile (stubs/seed.json) names the tracker 00:11:22:33:44:55.
@OptIn(DelicateCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class LocalConnectionTest {
    @get:Rule val backend = BackendRule()
    private val api = DeviceApiStandIn().apply { use() }
    private val di get() = BaseApp.di.direct
    private val bus get() = di.instance<EventBus>()

    @Before fun signIn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        signInAnna(false)
    }

    @After fun stop() = api.stop()

    @Test
    fun profileTrackerConnectsAndReportsVinEngineAndFirmware() {
        DeviceInfoParser.INSTANCE.counters = "test-key"
        // The script reports a VIN and then engine on. The wait also covers the firmware update
        // state, which arrives separately from the engine state.
        TrackerStandIn("00:11:22:33:44:55", listOf("vin 1FTFW1ET5DFC10312", "engine on")).install()
        // A null result from check means the tracker at the profile's MAC was found and connected.
        assertNull(check())
        runUntil { bus.flowFor<EngineState>().value == EngineState.ENGINE_ON && di.instance<GetUpdateState>()().value != null }
        assertEquals(LocalConnectionState(true, true), bus.flowFor<LocalConnectionState>().value)
        assertEquals(EngineState.ENGINE_ON, bus.flowFor<EngineState>().value)
        assertEquals("1FTFW1ET5DFC10312", bus.flowFor<LocalDeviceStateExtra>().value.VIN)
        assertEquals(FileCompletedEvent.UP_TO_DATE, di.instance<GetUpdateState>()().value)
    }

    @Test
    fun reconnectLoopBringsADroppedLinkBack() {
        // The script waits one step and then disconnects. With ConnectionManager running, the test
        // must see the link drop first and then come back.
        TrackerStandIn("00:11:22:33:44:55", listOf("wait 1", "disconnect")).install()
        di.instance<ConnectionManager>().start()
        assertNull(check())
        runUntil { !connected() }
        runUntil { connected() }
        // Stopping the manager ends its reconnect loop so it does not go on past the test.
        di.instance<ConnectionManager>().stop()
    }

    @Test
    fun bluetoothPowerOffDropsTheLink() {
        TrackerStandIn("00:11:22:33:44:55", listOf()).install()
        // ConnectivityServices.run keeps watching until cancelled, so it is launched separately
        // and must be running before the adapter broadcast arrives.
        val watch = GlobalScope.launch { di.instance<ConnectivityServices>().run() }
        assertNull(check())
        adapter(BluetoothAdapter.STATE_OFF)
        runUntil { !connected() }
        watch.cancel()
        // The adapter is turned back on after the watch is cancelled, leaving it enabled as signIn
        // set it.
        adapter(BluetoothAdapter.STATE_ON)
    }

    /**
     * Hands an ACTION_STATE_CHANGED intent straight to BluetoothAdapterReceiver, as the system
     * would when the adapter's power changes.
     */
    private fun adapter(state: Int) = BluetoothAdapterReceiver.onReceive(
        RuntimeEnvironment.getApplication(), Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, state))

    @Test
    fun noTrackerAtTheProfilesMacIsUnavailable() {
        // This MAC differs from the profile's in its last byte, so check must find nothing and
        // return DeviceUnavailable without connecting.
        TrackerStandIn("00:11:22:33:44:66", listOf("engine on")).install()
        assertEquals(DeviceUnavailable, check())
        assertFalse(connected())
    }

    private fun connected() = bus.flowFor<LocalConnectionState>().value.connected

    private fun check(): ConnectionCheck? {
        // check runs on Dispatchers.Default so that the test thread stays free to drive the main
        // looper. getCompleted is called only once isCompleted holds, and it rethrows any failure
        // from check.
        val result = GlobalScope.async(Dispatchers.Default) { di.instance<LocalConnectionService>().check() }
        runUntil { result.isCompleted }
        return result.getCompleted()
    }

    // Nordic BLE runs some delays on its own timer thread, so the main looper is run in real time.
    private fun runUntil(done: () -> Boolean) {
        // Fails the test if done is still false after 15 seconds.
        assertTrue(runMainLooperUntil(15000, done = done))
    }
}
