/*
 * Covers the session around sign-in through MainActivity. A successful sign-in must store the
 * driver id and upload exactly one Login event. A later authorization failure must log the app
 * out, clear the driver id and leave no offline events in Realm. logIn waits for the login screen
 * to go and then for HosEventSync's job, so later checks see the upload finished.
 */
package app.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.data.HosEventRepository
import app.driver2.GetDriverId
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.hos.model.DiagnosticData
import app.hos.service.ErrorEventFactory
import app.hos.service.HosEventSync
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

@RunWith(RobolectricTestRunner::class)
class SessionTest {
    /**
     * The lower order makes this the outer rule, so the server is running before MainActivity
     * starts.
     */
    @get:Rule(order = -2)
    val backend = BackendRule()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private val di get() = BaseApp.di.direct

    /**
     * Returns null when no driver id is stored, which is the state expected after a logout.
     */
    private fun driverId() = runBlocking { di.instance<GetDriverId>()() }.getOrNull()

    /** Signs Anna in on the login screen, waits for the next screen and for the upload that follows. */
    private fun logIn() {
        rule.onNodeWithText("Email").performTextInput("anna.miller@example.com")
        rule.onNodeWithText("Password").performTextInput("Anna2024!")
        rule.onNodeWithText("LOG IN").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isEmpty() }
        runBlocking { di.instance<HosEventSync>().awaitJob() }
    }

    @Test
    fun signingInStoresTheDriverAndWritesTheLoginEvent() {
        logIn()
        assertEquals(di.instance<SignInStandIn>().userId(), driverId())
        // Comparing the filtered codes with a one-item list checks that there is exactly one Login
        // event, not merely at least one.
        assertEquals(listOf("Login"), backend.server.events("drv-1001").map { it.getString("eventCode") }.filter { it == "Login" })
    }

    @Test
    fun anAuthorizationFailureLogsOutToTheLoginScreenWithTheLocalTablesCleared() {
        logIn()
        // The server no longer takes the session, so the next upload is refused.
        di.instance<SignInStandIn>().signOut()
        runBlocking {
            // The extra login event is recorded only to set off an upload. driverId() is non-null
            // here because logIn has just stored it.
            val event = ErrorEventFactory.createLoginEvent(driverId()!!, System.currentTimeMillis(), DiagnosticData(null, null), false)
            di.instance<CreateEventUseCase>().ensureEventRecorded(HosEventParams(event))
        }
        // LOG IN showing again means the app answered the refused upload by returning to the login
        // screen.
        rule.waitUntil(15_000) { rule.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(null, driverId())
        // No offline events may remain, so the refused event was cleared with the local tables
        // rather than kept for a later sync.
        assertEquals(0, di.instance<HosEventRepository>().realm.query<DbHosEvent>("isOffline == true").find().size)
    }
}
