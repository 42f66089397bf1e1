/*
 * Opens Hours Recap from the drawer and checks its headings. It then taps the last Menu button and
 * expects the drawer with Log Out to show and the recap's heading to be gone.
 */
package app.navigation

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendRule
import backend.screenRule
import backend.openTab
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RecapEntryTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun theDrawerOpensTheRecapAndItsMenuReturns() {
        rule.openTab("Hours Recap")
        rule.onNodeWithText("Last 7 Days").assertIsDisplayed()
        rule.onNodeWithText("Hours Available Tomorrow").assertIsDisplayed()
        // More than one node carries the Menu description, so the last of them is tapped.
        rule.onAllNodesWithContentDescription("Menu").onLast().performClick()
        rule.onNodeWithText("Log Out").assertIsDisplayed()
        rule.onNodeWithText("Last 7 Days").assertDoesNotExist()
    }
}
