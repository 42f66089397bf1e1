package app.team

import android.os.Looper
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.auth.AuthService
import app.data.DeleteUserAction
import app.navigation.ContentScreen
import app.result2.SuccessResult
import backend.BackendRule
import backend.screenRule
import com.peldano.shared.data.db.model.DbUser
import core.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CoDriverSwitchTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun switchingHandsTheTruckToTheCoDriver() {
        runBlocking {
            val auth: AuthService = BaseApp.di.direct.instance()
            auth.login("anna.miller@example.com", "Anna2024!")
            DeleteUserAction(BaseApp.di.direct.instance(), DbUser().apply { userId = (auth.userId() as SuccessResult).data })()
        }
        rule.setContent { ContentScreen({}, {}) }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onNodeWithText("Co-Driver").performClick()
        rule.waitUntil(10_000) { rule.onAllNodesWithText("Ben Carter").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("SWITCH").performScrollTo().performClick()
        rule.onNodeWithText("Are you sure?").assertExists()
        rule.onNodeWithText("Yes").performClick()
        // The switch runs in the model's scope on the main looper, which is run in real time here.
        val end = System.currentTimeMillis() + 20_000
        while (backend.server.teamSwitches().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertEquals("drv-1002", backend.server.activeDriver())
        // The screen reloads after the switch: Anna is no longer the active driver.
        rule.waitUntil(10_000) { rule.onAllNodesWithText("You are not the active driver").fetchSemanticsNodes().isNotEmpty() }
    }
}
