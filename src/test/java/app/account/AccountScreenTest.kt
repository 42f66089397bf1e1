/*
 * Compose UI tests of the Account tab against the test backend. Each test signs in, waits for the
 * profile to load, confirms a manual sync through its dialog and waits for the result text. One
 * helper drives both cases; they differ only in whether the server is stopped before the sync.
 */
package app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import backend.BackendRule
import backend.screenRule
import backend.openTab
import backend.signInAnna
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    /** Signs Anna in, opens the Account tab, checks her profile and runs the manual sync. */
    private fun syncEndsOn(outcome: String, stopBackend: Boolean) {
        signInAnna() // the stored user gives the sync its driver id
        rule.openTab("Account")
        // Waiting on the carrier name gives the profile fetch up to 10 s before the field checks
        // run.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Prairie Line Freight", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Anna", substring = true).assertExists()
        rule.onNodeWithText("America/Chicago", substring = true).assertExists()
        // The server is stopped after the profile has loaded but before the sync, so only the sync
        // request fails.
        if (stopBackend) backend.server.stop()
        rule.onNodeWithContentDescription("Refresh").performClick()
        rule.onNodeWithText("Are you sure you want to sync data?").assertExists()
        rule.onNodeWithText("Yes").performClick()
        // The outcome is matched as whole text, unlike the substring checks above.
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(outcome)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun accountShowsTheProfileAndTheSyncSucceeds() = syncEndsOn("All data updated", false)

    @Test
    fun syncFailsWithTheBackendDown() = syncEndsOn("Syncing Error", true)
}
