package app.logs

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.eventlog.formatDate
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.hos.model.DiagnosticData
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import backend.BackendRule
import backend.screenRule
import backend.openTab
import backend.signInAnna
import core.BaseApp
import eld.model.DutyStatus
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LogsScreenTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs Anna in and records that she started driving a minute ago. */
    private fun driveToday(): Long = runBlocking {
        val id = signInAnna()
        // The event is backdated by one minute. The same value is returned so the tests format the
        // day and the event's time from it.
        val now = System.currentTimeMillis() - 60_000
        val event = DutyStatusChangeEvent(id, now, emptyList(), EventOrigin.DRIVER, DiagnosticData(null, null), null, null, DutyStatus.DR)
        BaseApp.di.direct.instance<CreateEventUseCase>().ensureEventRecorded(HosEventParams(event))
        now
    }

    /** Opens the Logs tab and today's log; the seven days before today come first, in the carrier's zone. */
    private fun openToday(now: Long) {
        rule.openTab("Logs")
        pickToday(now)
    }

    private fun pickToday(now: Long) {
        waitFor("Event Log List")
        // The date seven days back (86_400_000 ms per day) heads the list, so its presence shows
        // the list has loaded before the scroll.
        waitFor(formatDate("America/Chicago", "d MMM", now - 7 * 86_400_000L))
        val today = formatDate("America/Chicago", "d MMM", now)
        // Today may sit below the visible rows, so the scrollable list is brought to it before the
        // click.
        rule.onNode(hasScrollAction()).performScrollToNode(hasText(today))
        rule.onNodeWithText(today).performClick()
    }

    @Test
    fun theLogsTabListsTheDaysAndADayShowsItsEvents() {
        val now = driveToday()
        openToday(now)
        // The grid with hours counted, then the event's row in the list below.
        rule.waitUntil(30_000) {
            // The wait ends once OFF is shown and fewer than four nodes still read 00.00, meaning
            // at least one of the grid's counts has changed from that value.
            rule.onAllNodes(hasText("OFF")).fetchSemanticsNodes().isNotEmpty() &&
                rule.onAllNodes(hasText("00.00")).fetchSemanticsNodes().size < 4
        }
        // The event list is the last scrollable node. Scrolling it to DR brings the event's row
        // into view.
        rule.onAllNodes(hasScrollAction()).onLast().performScrollToNode(hasText("DR"))
        // onFirst lets the check pass when the event's time appears more than once.
        rule.onAllNodesWithText(formatDate("America/Chicago", "HH:mm:ss", now)).onFirst().assertExists()
    }

    @Test
    fun certifyingADayWritesItsCertificationEvent() {
        val now = driveToday()
        openToday(now)
        rule.onNodeWithText("CERTIFY").performClick()
        waitFor("AGREE")
        // AGREE must stay disabled until a signature is drawn. The swipe across the Signature area
        // provides one.
        rule.onNodeWithText("AGREE").assertIsNotEnabled()
        rule.onNodeWithContentDescription("Signature").performTouchInput { swipeRight() }
        rule.onNodeWithText("AGREE").performClick()
        // Back on the list; once the certification event has reached the server, the server lists the day certified.
        pickToday(now)
        rule.onNodeWithText("CERTIFY").performClick()
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("This day is certified (America/Chicago).")).fetchSemanticsNodes().isNotEmpty() }
        // optString avoids throwing on server events that lack an eventCode.
        assertTrue(backend.server.events("drv-1001").any { it.optString("eventCode") == "Cert1" })
    }
}
