/*
 * Checks ContentScreen's navigation drawer on its own. The drawer starts closed, a right swipe
 * opens it with every tab, picking DVIR closes it, and the Menu button reopens it so Rules can be
 * picked and its cycle-rule texts checked. pick asserts that a tab is shown before clicking it and
 * waits for idle, so the next check sees the new screen.
 */
package app.navigation

import backend.screenRule
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentScreenTest {
    // A bare activity, so that the app's own screens (and what they start) stay out of the way.
    @get:Rule
    val rule = screenRule()

    private fun pick(tab: String) {
        rule.onNodeWithText(tab).assertIsDisplayed().performClick()
        rule.waitForIdle()
    }

    @Test
    fun theDrawerListsTheTabsAndSwitchesToDvirAndRules() {
        // Both callbacks are no-ops, because the test only follows the drawer's navigation.
        rule.setContent { ContentScreen({}, {}) }
        // Log Out is not displayed at first, which shows the drawer starts closed.
        rule.onNodeWithText("Log Out").assertIsNotDisplayed()
        rule.onRoot().performTouchInput { swipeRight() }
        for (tab in listOf("Main", "Logs", "Dot Inspection", "DVIR", "Rules", "Account", "Co-Driver", "Log Out")) {
            rule.onNodeWithText(tab).assertIsDisplayed()
        }
        pick("DVIR")
        // The drawer closed; the tab's top bar shows its title and the menu button.
        rule.onNodeWithText("Log Out").assertIsNotDisplayed()
        // After the switch exactly two DVIR texts must exist, one of them the top bar's title.
        assertEquals(2, rule.onAllNodesWithText("DVIR").fetchSemanticsNodes().size)
        rule.onNodeWithContentDescription("Menu").performClick()
        pick("Rules")
        rule.onNodeWithText("Cycle Rule").assertIsDisplayed()
        rule.onNodeWithText("US Property 70/8").assertIsDisplayed()
        rule.onNodeWithText("16-Hour Short-Haul Exception").assertIsDisplayed()
        // assertExists instead of assertIsDisplayed accepts this text even when it lies outside
        // the visible area.
        rule.onNodeWithText("Personal Conveyance").assertExists()
    }
}
