/*
 * Helpers for Compose tests that host one screen in a bare activity. screenRule builds the rule
 * and registers that activity with Robolectric's package manager, and openTab shows the home
 * screen and goes through its drawer. openTab's steps must run in order, because the tab is tapped
 * in the drawer that the swipe opens.
 */
package backend

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.ComposeContentTestRule
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.navigation.ContentScreen
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A Compose rule whose plain host activity Robolectric knows, for tests that show one screen. */
fun screenRule() = createComposeRule().also {
    val app = RuntimeEnvironment.getApplication()
    // addActivityIfNotPresent leaves an existing entry alone, so building several rules adds it
    // only once.
    shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName(app, ComponentActivity::class.java))
}

/** Shows the home screen and opens [tab] from its drawer. */
fun ComposeContentTestRule.openTab(tab: String) {
    setContent { ContentScreen({}, {}) }
    onRoot().performTouchInput { swipeRight() }
    onNodeWithText(tab).performClick()
}
