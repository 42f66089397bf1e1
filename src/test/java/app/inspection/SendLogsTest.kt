package app.inspection

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import app.auth.AuthService
import app.data.DeleteUserAction
import app.navigation.ContentScreen
import app.result2.SuccessResult
import app.auth.RequestSendFMCSAFile
import app.auth.RequestFmcsaFileParams
import app.result2.ErrorResult
import eld.model.NotificationChannel
import org.junit.Assert.assertTrue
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

@RunWith(RobolectricTestRunner::class)
class SendLogsTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun sendLogsReachesTheServerWithTheCodeAndTheTransferType() {
        runBlocking {
            val auth: AuthService = BaseApp.di.direct.instance()
            auth.login("anna.miller@example.com", "Anna2024!")
            DeleteUserAction(BaseApp.di.direct.instance(), DbUser().apply { userId = (auth.userId() as SuccessResult).data })()
        }
        rule.setContent { ContentScreen({}, {}) }
        rule.onRoot().performTouchInput { swipeRight() }
        rule.onNodeWithText("Dot Inspection").performClick()
        rule.onNodeWithText("SEND LOGS").performClick()
        rule.onNode(hasSetTextAction()).performTextInput("DOT-4471")
        rule.onNodeWithText("WEB").performClick()
        rule.onNodeWithText("SEND").performClick()
        // SEND shows a spinner until the status is set and the request is answered.
        rule.waitUntil(15_000) { rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        val sent = backend.server.sendLogRequests("drv-1001").single()
        assertEquals(listOf("DOT-4471", "WEB"), listOf(sent.getString("comment"), sent.getString("sendType")))
    }

    @Test
    fun aRequestTheServerDoesNotTakeComesBackAsAnError() {
        val result = runBlocking {
            BaseApp.di.direct.instance<AuthService>().login("anna.miller@example.com", "Anna2024!")
            backend.server.stop()
            BaseApp.di.direct.instance<RequestSendFMCSAFile>().sendFmcsaFileRequest(RequestFmcsaFileParams("DOT-4471", NotificationChannel.WEB))
        }
        assertTrue(result is ErrorResult)
    }
}
