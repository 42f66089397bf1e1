package app.logout

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.data.HosEventRepository
import app.driver2.GetDriverId
import backend.BackendRule
import cognito.SignInStandIn
import com.peldano.android.MainActivity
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
import backend.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class LogoutTest {
    /**
     * The lower order makes this the outer rule, so the server runs before MainActivity launches.
     */
    @get:Rule(order = -2)
    val backend = BackendRule()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val di get() = BaseApp.di.direct

    // The main looper is run in real time, so the logout's work off the main thread goes on meanwhile.
    private fun waitFor(text: String) {
        runMainLooperUntil(20_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithText(text)[0].assertExists()
    }

    @Test
    fun logOutFromTheDrawerLandsOnLoginWithTheLocalTablesCleared() {
        rule.onNodeWithText("Email").performTextInput("anna.miller@example.com")
        rule.onNodeWithText("Password").performTextInput("Anna2024!")
        rule.onNodeWithText("LOG IN").performClick()
        // This prompt follows sign-in. Continuing disconnected reaches the main content without a
        // tracker.
        waitFor("CONTINUE DISCONNECTED")
        rule.onNodeWithText("CONTINUE DISCONNECTED").performClick()
        waitFor("Log Out")
        // useUnmergedTree matches the text node itself, and the first of the matches is clicked.
        rule.onAllNodesWithText("Log Out", useUnmergedTree = true)[0].performClick()
        // Logging out asks for confirmation first. Only Yes goes on.
        rule.onNodeWithText("Are you sure you want to logout?").assertExists()
        rule.onNodeWithText("Yes").performClick()
        waitFor("LOG IN")
        assertEquals(null, runBlocking { di.instance<GetDriverId>()() }.getOrNull())
        assertEquals(0, di.instance<HosEventRepository>().realm.query<DbHosEvent>("isOffline == true").find().size)
        assertEquals(false, di.instance<SignInStandIn>().session.isSignedIn)
    }
}
