/*
 * Opens the Rules tab on the home screen and checks that a rule's drop-down shows its choices and
 * that OK closes them. The arrow has no text of its own, so it is found by position: it is the
 * clickable node whose vertical bounds contain the centre of the rule's title.
 */
package app.rules

import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.screenRule
import backend.openTab
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RuleDialogTest {
    @get:Rule
    val rule = screenRule()

    @Test
    fun tappingARuleShowsItsChoicesAndOkClosesThem() {
        rule.openTab("Rules")
        // The rule's drop-down arrow, on the row of its title.
        val title = rule.onNodeWithText("Cargo Type").fetchSemanticsNode().boundsInRoot.center.y
        // Takes [0], the first clickable node in tree order whose top-to-bottom span holds the
        // title's centre y.
        rule.onAllNodes(hasClickAction()).filter(SemanticsMatcher("row") { title in it.boundsInRoot.top..it.boundsInRoot.bottom })[0].performClick()
        rule.onNodeWithText("Oil and Gas").assertIsDisplayed()
        rule.onNodeWithText("Passenger").assertIsDisplayed()
        rule.onNodeWithText("OK").performClick()
        rule.onNodeWithText("Passenger").assertDoesNotExist()
        // Property stays on screen once the choices are closed.
        rule.onNodeWithText("Property").assertIsDisplayed()
    }
}
