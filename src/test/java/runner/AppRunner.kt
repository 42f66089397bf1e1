package runner

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isRoot
import android.Manifest
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Looper
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import backend.BackendRule
import cognito.SignInStandIn
import com.amazonaws.services.logs.AmazonCloudWatchLogsClient
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import core.BaseApp
import com.peldano.android.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import standin.DeviceApiStandIn
import standin.TrackerStandIn
import java.io.File
import java.time.Duration

/**
 * Runs the app under Robolectric for a person (see README): prints the texts on the screen and
 * takes steps from the file named by -Dsteps (a path or a FIFO): `tap TEXT`, `draw TEXT`,
 * `type FIELD=VALUE`, `wait SECONDS`, host steps (`tracker`, `bluetooth`, `network`, `update`,
 * `revoke`), `server`, `quit`.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @get:Rule(order = -2) // the backend stand-in, outside the activity
    val backend = BackendRule()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Installed when the runner instance is built, which is before the rules start the activity.
     */
    private val api = DeviceApiStandIn().apply { use() }
    private lateinit var tracker: TrackerStandIn

    @Test
    fun run() {
        // The phone's part: Bluetooth on and allowed, and the tracker stand-in at the seeded MAC,
        // playing the readings of the file named by -Dtracker (one a line; see README).
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // BLUETOOTH_CONNECT is granted up front, so the app does not have to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_CONNECT)
        // An unset or empty -Dtracker leaves readings null, and the default VIN and engine-on pair
        // is used instead.
        val readings = System.getProperty("tracker")?.takeIf { it.isNotEmpty() }?.let { File(it).readLines() }
        tracker = TrackerStandIn("00:11:22:33:44:55", readings ?: listOf("vin 1XKYD49X0MJ000017", "engine on")).install()
        // The tracker maker's device API; -Dfirmware="MODEL VERSION TYPE FILE" offers a firmware file.
        System.getProperty("firmware")?.split(" ")?.takeIf { it.size == 4 }?.let { (m, v, t, f) -> api.firmware(m, v, t.toLong(), File(f)); tracker.upgradeTo = v }
        // Any other value, or none, keeps Robolectric's log off standard output.
        if (System.getProperty("log") == "1") ShadowLog.stream = System.out // the app's log lines
        // The first screen is printed even when no steps file is given.
        show()
        // Without a steps file, the test ends after that first dump.
        val steps = System.getProperty("steps")?.takeIf { it.isNotEmpty() }?.let { File(it).bufferedReader() } ?: return
        steps.useLines { lines ->
            for (line in lines) {
                // For example, tap OK gives verb tap and arg OK; a bare quit gives an empty arg; a
                // blank line gives an empty verb, which falls through to the usage line.
                val (verb, arg) = line.trim().split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
                println("> $line")
                // A failing step prints only the first line of its message, and the session goes
                // on with the next line.
                runCatching {
                    // wait runs 100 ten-millisecond turns per second, or 1 s when the argument is
                    // not a number, and waits for Compose to go idle every 50 turns; wait 2.5 is
                    // 250 turns. type types into the first editable node showing FIELD, and a
                    // value without = fails the destructuring and is reported. draw swipes from a
                    // tenth in from the left centre to a tenth in from the right, a quarter of the
                    // height up.
                    when (verb) {
                        // A label that is no control itself (a rule's title) taps the control on its row.
                        "tap" -> top(arg).let { label ->
                            val node = label.fetchSemanticsNode()
                            // true selects the unmerged tree, so controls nested inside merged
                            // rows are found too.
                            val controls = rule.onAllNodes(hasClickAction(), true)
                            // The label is tapped itself if it or any ancestor has a click action.
                            // Otherwise the first control whose vertical span holds the label's
                            // centre y is tapped; with no such control, indexOfFirst gives -1, the
                            // get fails, and the step is reported as failed.
                            if (generateSequence(node) { it.parent }.any { SemanticsActions.OnClick in it.config }) label.performClick()
                            else controls[controls.fetchSemanticsNodes().indexOfFirst { node.boundsInRoot.center.y in it.boundsInRoot.top..it.boundsInRoot.bottom }].performClick()
                        }
                        // A stroke across the node, as a finger signs on a pad.
                        "draw" -> top(arg).performTouchInput { swipe(centerLeft + Offset(width / 10f, 0f), centerRight - Offset(width / 10f, height / 4f)) }
                        "type" -> arg.split("=", limit = 2).let { (field, value) ->
                            rule.onAllNodes(hasSetTextAction() and hasText(field))[0].performTextInput(value)
                        }
                        "wait" -> repeat((arg.toDoubleOrNull() ?: 1.0).times(100).toInt()) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10)); if (it % 50 == 0) rule.waitForIdle() }
                        "tracker" -> tracker.play(arg)
                        "bluetooth" -> bluetooth(arg == "on")
                        "network" -> network(arg == "on")
                        // The store offers an update; the app asks it 15 s after its services start.
                        "update" -> (BaseApp.di.direct.instance<AppUpdateManager>() as FakeAppUpdateManager).setUpdateAvailable(2)
                        // The sign-in is revoked: the backend no longer takes the session, so the app's next call is refused.
                        "revoke" -> BaseApp.di.direct.instance<SignInStandIn>().signOut()
                        "server" -> server()
                        "quit" -> return
                        else -> println("steps: tap TEXT | draw TEXT | type FIELD=VALUE | wait SECONDS | tracker READING | bluetooth on|off | network on|off | update | revoke | server | quit")
                    }
                }.onFailure { println("! ${it.message?.lineSequence()?.first()}") }
                // Settles Compose after every step, failed or not, before the screen is printed.
                rule.waitForIdle()
                // show also answers any permission request the step caused.
                show()
            }
        }
    }

    // What the stand-ins kept: the backend per driver, the frames the tracker took, the telemetry posted.
    private fun server() {
        for (id in listOf("drv-1001", "drv-1002")) backend.server.run {
            println("$id: events ${events(id).map { it.optString("eventCode", it.optString("type")) }}, comments ${comments(id).size}, " +
                "gps points ${gpsPoints(id).size}, send-logs ${sendLogRequests(id).size}, app version ${appVersion(id)}")
        }
        println("team switches ${backend.server.teamSwitches().size}, shipping ${backend.server.shippingDocs()}, trailers ${backend.server.trailers()}")
        // Each frame is cut at its first & and repeats are dropped.
        println("tracker took ${tracker.received.map { it.substringBefore('&') }.distinct()}; telemetry ${api.telemetry.map { it.optString("type") }}")
        // Counts the log events held in AmazonCloudWatchLogsClient.groups for each group and
        // stream.
        AmazonCloudWatchLogsClient.groups.forEach { (group, streams) -> streams.forEach { (name, events) -> println("log $group/$name: ${events.size} events") } }
    }

    /**
     * The node that shows [text] (or is described so) where a person reaches it: the one on top (a
     * dialog over the screen, the open drawer over the content). A row that a lazy list has not
     * composed yet is scrolled to first, and one below the fold into view.
     */
    private fun top(text: String): SemanticsNodeInteraction {
        // Matching the content description too lets icons be reached by their description.
        val matcher = hasText(text) or hasContentDescription(text)
        // The unmerged tree lets a text inside a merged button be found on its own.
        val nodes = rule.onAllNodes(matcher, true)
        // With no match, each scrollable container is asked in turn to scroll to one, stopping at
        // the first that succeeds; runCatching turns a container's failure into a try of the next.
        if (nodes.fetchSemanticsNodes().isEmpty()) rule.onAllNodes(hasScrollToNodeAction(), true).run {
            for (i in fetchSemanticsNodes().indices) if (runCatching { get(i).performScrollToNode(matcher) }.isSuccess) break
        }
        // The last displayed match is taken as the one on top. For example, with one match on the
        // screen and one in a dialog, the dialog's match wins.
        val shown = nodes.fetchSemanticsNodes().indices.lastOrNull { nodes[it].isDisplayed() }
        // If no match is displayed, the first is used and scrolled into view, and a failure to
        // scroll is ignored.
        return nodes[shown ?: 0].apply { if (shown == null) runCatching { performScrollTo() } }
    }

    // The phone's Bluetooth switch: the adapter and its ACTION_STATE_CHANGED broadcast.
    private fun bluetooth(on: Boolean) {
        // The adapter changes before the broadcast, so a receiver that reads the adapter already
        // sees the new state.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(on)
        // The extras give the previous and new states, for example off then on for bluetooth on.
        rule.activity.sendBroadcast(Intent(BluetoothAdapter.ACTION_STATE_CHANGED)
            .putExtra(BluetoothAdapter.EXTRA_PREVIOUS_STATE, if (on) BluetoothAdapter.STATE_OFF else BluetoothAdapter.STATE_ON)
            .putExtra(BluetoothAdapter.EXTRA_STATE, if (on) BluetoothAdapter.STATE_ON else BluetoothAdapter.STATE_OFF))
    }

    // The phone's network: the default network comes and goes for the app's watch, and the backend is out of reach meanwhile.
    private val connectivity by lazy { RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager }
    /**
     * Captured on first use, while still connected, so network on can restore it later; if that
     * first use finds no active network, !! throws.
     */
    private val network by lazy { connectivity.activeNetwork!! to connectivity.activeNetworkInfo }

    private fun network(on: Boolean) {
        val (net, info) = network
        // The active network info is null while off and restored while on.
        shadowOf(connectivity).setActiveNetworkInfo(if (on) info else null)
        backend.server.reachable = on
        // Every registered callback is told that the same network came or went.
        shadowOf(connectivity).networkCallbacks.forEach { if (on) it.onAvailable(net) else it.onLost(net) }
    }

    /**
     * The last request answered, compared by identity, so one request is not answered again on
     * later dumps.
     */
    private var answered: Any? = null

    private fun show() {
        // The app asked for permissions (location): the person taps Allow.
        shadowOf(rule.activity).lastRequestedPermission?.takeIf { it !== answered }?.let { r ->
            answered = r
            println("(asked for ${r.requestedPermissions.joinToString()}: Allow)")
            shadowOf(rule.activity.application).grantPermissions(*r.requestedPermissions)
            // Each permission gets PERMISSION_GRANTED after the shadow grant, so checks made in
            // the result handler see the permissions as granted.
            rule.activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions, IntArray(r.requestedPermissions.size) { PERMISSION_GRANTED })
        }
        val texts = mutableListOf<String>()
        // Depth-first: a node's text, then its editable text in brackets, then its descriptions in
        // parentheses, then its children.
        fun walk(node: SemanticsNode) {
            node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += "[${it.text}]" }
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.forEach { texts += "($it)" }
            node.children.forEach(::walk)
        }
        // A dialog is a second root, shown after the screen under it.
        rule.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes().forEach(::walk)
        // Marker lines set each dump apart in the output.
        println("---- screen ----\n" + texts.joinToString("\n") + "\n----------------")
    }
}
