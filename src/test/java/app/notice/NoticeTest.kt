package app.notice

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import app.hos.EventSyncCoordinator
import app.hos.StatusChangeParams
import app.hos.model.EventOrigin
import app.navigation.ContentScreen
import app.notification.AppUpdateNotifier
import app.result2.DutyStatusLabeled
import backend.BackendRule
import backend.screenRule
import backend.signInAnna
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import androidx.compose.ui.test.SemanticsMatcher
import core.BaseApp
import eld.model.DutyStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoticeTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    /**
     * A getter, so each use resolves against the container BaseApp holds at that moment.
     */
    private val di get() = BaseApp.di.direct

    /**
     * Polls for up to 10 s until the number of matching nodes is non-zero (shown = true) or zero
     * (shown = false), so the same helper waits for a node to appear or to disappear.
     */
    private fun waitFor(matcher: SemanticsMatcher, shown: Boolean = true) =
        rule.waitUntil(10_000) { rule.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty() == shown }

    /** Signs Anna in and opens Main. */
    private fun openMain() {
        signInAnna()
        rule.setContent { ContentScreen({}, {}) }
        // Later steps wait on this name so they run only once Main has loaded its data.
        waitFor(hasText("Anna Miller"))
    }

    @Test
    fun anAppUpdateShowsTheUpdateButtonUntilItIsTapped() {
        openMain()
        rule.onNodeWithContentDescription("Updated").assertDoesNotExist()
        (di.instance<AppUpdateManager>() as FakeAppUpdateManager).setUpdateAvailable(2)
        // Launched on Default and not awaited, so the test thread stays free to poll the Compose
        // rule while the notifier works.
        CoroutineScope(Dispatchers.Default).launch { di.instance<AppUpdateNotifier>().notifyAppUpdate() }
        waitFor(hasContentDescription("Updated"))
        rule.onNodeWithContentDescription("Updated").performClick()
        // Passes once no node carries the description, so the tap must remove the button.
        waitFor(hasContentDescription("Updated"), false)
    }

    @Test
    fun anAutomaticStatusChangeReloadsMain() {
        openMain()
        // Waits until the status controls have loaded before the change is raised.
        waitFor(hasText("CHANGE STATUS"))
        // runBlocking covers only the launchAsync call; the screen update is awaited on the next
        // line.
        runBlocking { di.instance<EventSyncCoordinator>().launchAsync(StatusChangeParams(DutyStatusLabeled(DutyStatus.DR, "Driving"), EventOrigin.AUTO, null)) }
        waitFor(hasText("DR"))
    }
}
