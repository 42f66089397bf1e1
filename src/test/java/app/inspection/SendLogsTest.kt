package app.inspection

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.RequestSendFMCSAFile
import app.auth.RequestFmcsaFileParams
import app.result2.ErrorResult
import eld.model.NotificationChannel
import org.junit.Assert.assertTrue
import backend.BackendRule
import backend.screenRule
import backend.openTab
import backend.signInAnna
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
        signInAnna()
        rule.openTab("Dot Inspection")
        rule.onNodeWithText("SEND LOGS").performClick()
        // The typed code reaches the server as the request's comment, and the WEB choice reaches
        // it as sendType.
        rule.onNode(hasSetTextAction()).performTextInput("DOT-4471")
        rule.onNodeWithText("WEB").performClick()
        rule.onNodeWithText("SEND").performClick()
        // SEND shows a spinner until the status is set and the request is answered.
        rule.waitUntil(15_000) { rule.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isEmpty() }
        // single() also asserts that one press of SEND produced exactly one request.
        val sent = backend.server.sendLogRequests("drv-1001").single()
        assertEquals(listOf("DOT-4471", "WEB"), listOf(sent.getString("comment"), sent.getString("sendType")))
    }

    @Test
    fun aRequestTheServerDoesNotTakeComesBackAsAnError() {
        val result = runBlocking {
            signInAnna(false)
            // The server is stopped only after sign-in, so the sign-in still reaches it and only
            // the send request fails.
            backend.server.stop()
            BaseApp.di.direct.instance<RequestSendFMCSAFile>().sendFmcsaFileRequest(RequestFmcsaFileParams("DOT-4471", NotificationChannel.WEB))
        }
        assertTrue(result is ErrorResult)
    }
}
