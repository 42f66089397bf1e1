package app.team

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import backend.BackendRule
import backend.screenRule
import backend.openTab
import backend.signInAnna
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import backend.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class CoDriverSwitchTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun switchingHandsTheTruckToTheCoDriver() {
        signInAnna()
        rule.openTab("Co-Driver")
        // Waits up to 10 s for the co-driver's name, which shows the team data has loaded before
        // SWITCH is looked for.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ben Carter").fetchSemanticsNodes().isNotEmpty() }
        // performScrollTo first brings the button into view if the tab scrolls.
        rule.onNodeWithText("SWITCH").performScrollTo().performClick()
        rule.onNodeWithText("Are you sure?").assertExists()
        rule.onNodeWithText("Yes").performClick()
        // The switch runs in the model's scope on the main looper, which is run in real time here.
        runMainLooperUntil(20_000) { backend.server.teamSwitches().isNotEmpty() }
        assertEquals("drv-1002", backend.server.activeDriver())
        // The screen reloads after the switch: Anna is no longer the active driver.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("You are not the active driver").fetchSemanticsNodes().isNotEmpty() }
    }
}
