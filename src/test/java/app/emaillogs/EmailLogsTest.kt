package app.emaillogs

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.BackendRule
import backend.screenRule
import backend.openTab
import backend.signInAnna
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmailLogsTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun emailLogsFromTheAccountTabReachTheServerByEmail() {
        signInAnna(false)
        rule.openTab("Account")
        rule.onNodeWithText("EMAIL LOGS").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("officer@example.com")
        rule.onNodeWithText("Send").performClick()
        // The request goes out asynchronously, so the server is polled for up to 15 seconds before
        // it is read.
        rule.waitUntil(15_000) { backend.server.sendLogRequests("drv-1001").isNotEmpty() }
        // single() also fails if the one tap produced more than one request.
        val sent = backend.server.sendLogRequests("drv-1001").single()
        assertEquals(listOf("officer@example.com", "EMAIL"), listOf(sent.getString("comment"), sent.getString("sendType")))
    }
}
