/*
 * Compose tests of the connect screen against a TrackerStandIn at a chosen MAC address. Setup
 * enables the shadow Bluetooth adapter, grants BLUETOOTH_CONNECT and signs in before any content
 * is set. Each test then installs the tracker and sets the content through ButtonScope.iconButton
 * with a callback that counts move-ons. A tracker at the profile's MAC must connect and advance
 * once; any other address must leave the out-of-reach message and no move-on.
 */
package app.connect

import android.Manifest
import android.bluetooth.BluetoothAdapter
import androidx.compose.ui.test.hasText
import app.buttons.ButtonScope
import backend.BackendRule
import backend.screenRule
import backend.signInAnna
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.TrackerStandIn
import backend.runMainLooperUntil

// The signed-in driver's profile (stubs/seed.json) names the tracker 00:11:22:33:44:55.
@RunWith(RobolectricTestRunner::class)
class ConnectScreenTest {
    @get:Rule val backend = BackendRule()

    @get:Rule val rule = screenRule()

    /**
     * Counts runs of the screen's move-on callback; success expects exactly 1 and failure expects
     * 0.
     */
    private var movedOn = 0

    @Before fun signIn() {
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        signInAnna(false)
    }

    private fun open(trackerMac: String) {
        // The tracker is installed before setContent so the screen's first connect attempt can
        // find it; the empty list gives it no lines to send.
        TrackerStandIn(trackerMac, listOf()).install()
        rule.setContent { ButtonScope.iconButton(null) { movedOn++ } }
    }

    @Test
    fun theTrackerAtTheProfilesMacConnectsAndTheScreenMovesOn() {
        open("00:11:22:33:44:55")
        // Reading the screen lets it recompose, which runs its move on.
        runUntil { shows("Connected") && movedOn == 1 }
    }

    @Test
    fun noTrackerAnsweringShowsTheDeviceOutOfReach() {
        // The last octet is 66 rather than the profile's 55, so nothing answers at the address the
        // screen dials.
        open("00:11:22:33:44:66")
        // These are checked right after setContent, before the looper runs, so they are the
        // screen's initial texts.
        assertTrue(shows("Connect Eld device") && shows("CONNECT") && shows("CONTINUE DISCONNECTED"))
        runUntil { shows("The device is in use or out of reach.", true) }
        // A failed connect must never trigger the move-on callback.
        assertTrue(movedOn == 0)
    }

    private fun shows(text: String, substring: Boolean = false) =
        rule.onAllNodes(hasText(text, substring)).fetchSemanticsNodes().isNotEmpty()

    // Nordic BLE runs some delays on its own timer thread, so the main looper is run in real time;
    // the background reconnect loop may take its 10 s connect turn before the screen's.
    private fun runUntil(done: () -> Boolean) {
        assertTrue(runMainLooperUntil(60000, done = done))
    }
}
