package app.login

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import backend.BackendRule
import com.peldano.android.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * The lower order makes this the outer rule, so the server is up before the compose rule
     * launches MainActivity.
     */
    @get:Rule(order = -2)
    val backend = BackendRule()

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    private fun logIn(password: String) {
        rule.onNodeWithText("Email").performTextInput("anna.miller@example.com")
        rule.onNodeWithText("Password").performTextInput(password)
        rule.onNodeWithText("LOG IN").performClick()
        rule.waitForIdle()
    }

    @Test
    fun wrongPasswordShowsTheErrorText() {
        logIn("Wrong2024!")
        rule.onNodeWithText("Incorrect email or password.").assertExists()
        // A null version shows that the failed sign-in never got as far as reporting the app
        // version.
        assertEquals(null, backend.server.appVersion("drv-1001"))
    }

    @Test
    fun rightPasswordReportsTheAppVersionAndMovesOn() {
        logIn("Anna2024!")
        // Signed in and the version reported, the login screen gives way to the ELD connection.
        rule.waitUntil(5000) { rule.onAllNodesWithText("LOG IN").fetchSemanticsNodes().isEmpty() }
        // The expected value is read from the package manager, so the test follows whatever
        // version is built.
        val app = rule.activity.packageManager.getPackageInfo(rule.activity.packageName, 0)
        assertEquals(app.versionName, backend.server.appVersion("drv-1001"))
    }
}
