/*
 * Compose test of the main screen. After sign-in it waits for the driver's name and clock values,
 * opens the status dialog, picks Pickup with a note and saves. It then checks that one ON event
 * was stored locally as not offline and was received by the test backend. Each UI wait is bounded
 * to 10 s.
 */
package app.dashboard

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.data.HosEventRepository
import app.hos.service.HosEventSync
import app.navigation.ContentScreen
import backend.BackendRule
import backend.screenRule
import backend.signInAnna
import com.peldano.shared.data.db.model.DbHosEvent
import core.BaseApp
import io.realm.kotlin.ext.query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DashboardScreenTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    /**
     * Blocks until a node with exactly this text appears, and fails after 10 s.
     */
    private fun waitFor(text: String) =
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Signs Anna in, opens Main, changes her status to Pickup through the dialog and checks the event. */
    @Test
    fun mainShowsTheClocksAndChangeStatusWritesTheEvent() {
        signInAnna()
        rule.setContent { ContentScreen({}, {}) }
        waitFor("Anna Miller")
        // Waiting for 70:00 as well as the name ensures the clocks are filled in before all six
        // labels are checked.
        waitFor("70:00")
        for (clock in listOf("Driving left", "Shift left", "Cycle left", "Until break", "11:00", "70:00")) rule.onNodeWithText(clock).assertExists()
        rule.onNodeWithText("CHANGE STATUS").performClick()
        waitFor("Pickup")
        // Scrolls to the option first because it may sit outside the visible part of the dialog.
        rule.onNodeWithText("Pickup").performScrollTo().performClick()
        rule.onNodeWithText("Notes").performScrollTo().performTextInput("Dock 4")
        rule.onNodeWithText("SAVE").performClick()
        // The SAVE button disappearing marks the dialog as closed.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("SAVE")).fetchSemanticsNodes().isEmpty() }
        waitFor("Pickup")
        // Choosing Pickup should show the ON status, which matches the eventCode queried below.
        rule.onNodeWithText("ON").assertExists()
        // Awaiting the sync job first means isOffline reflects a finished upload, not one still in
        // progress.
        runBlocking { BaseApp.di.direct.instance<HosEventSync>().awaitJob() }
        // single() fails if the save wrote no ON event or more than one.
        val event = BaseApp.di.direct.instance<HosEventRepository>().realm.query<DbHosEvent>("eventCode == $0", "ON").find().single()
        assertEquals(false, event.isOffline)
        // Matched by timestamp so the backend record is the one for the stored event.
        val sent = backend.server.events("drv-1001").single { it.getLong("eventTimestamp") == event.eventTimestamp }
        assertEquals("ON", sent.getString("eventCode"))
    }
}
