package app.account

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.auth.AuthService
import app.data.DeleteUserAction
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbUser
import app.navigation.ContentScreen
import backend.BackendRule
import backend.screenRule
import core.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountScreenTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    /** Signs Anna in, opens the Account tab, checks her profile and runs the manual sync. */
    private fun syncEndsOn(outcome: String, stopBackend: Boolean) {
        runBlocking {
            val auth: AuthService = BaseApp.di.direct.instance()
            auth.login("anna.miller@example.com", "Anna2024!")
            // The stored user gives the sync its driver id.
            DeleteUserAction(BaseApp.di.direct.instance(), DbUser().apply { userId = (auth.userId() as SuccessResult).data })()
        }
        rule.setContent { ContentScreen({}, {}) }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onNodeWithText("Account").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Prairie Line Freight", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Anna", substring = true).assertExists()
        rule.onNodeWithText("America/Chicago", substring = true).assertExists()
        if (stopBackend) backend.server.stop()
        rule.onNodeWithContentDescription("Refresh").performClick()
        rule.onNodeWithText("Are you sure you want to sync data?").assertExists()
        rule.onNodeWithText("Yes").performClick()
        rule.waitUntil(10_000) { rule.onAllNodes(hasText(outcome)).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun accountShowsTheProfileAndTheSyncSucceeds() = syncEndsOn("All data updated", false)

    @Test
    fun syncFailsWithTheBackendDown() = syncEndsOn("Syncing Error", true)
}
