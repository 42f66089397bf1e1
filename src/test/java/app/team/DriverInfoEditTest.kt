package app.team

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.navigation.ContentScreen
import backend.BackendRule
import backend.screenRule
import backend.signInAnna
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DriverInfoEditTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    /** On Main, EDIT TRAILERS, a number typed and ADDed reaches the backend and shows in the list; DELETE takes it off again. */
    @Test
    fun aTrailerNumberIsAddedAndDeletedThroughTheDashboardDialog() {
        signInAnna(false)
        rule.setContent { ContentScreen({}, {}) }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Truck: T-17")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("EDIT TRAILERS").performScrollTo().performClick()
        // The dialog's one node with a set-text action takes the number; onNode fails if it finds
        // more than one.
        rule.onNode(hasSetTextAction()).performTextInput("TR-204")
        rule.onNodeWithText("ADD").performClick()
        // The backend list proves the call was made, and the text check that follows proves the
        // dashboard refreshed.
        rule.waitUntil(10_000) { backend.server.trailers() == listOf("TR-204") }
        rule.waitUntil(10_000) { rule.onAllNodes(hasText("Trailers: TR-204")).fetchSemanticsNodes().isNotEmpty() }
        // The delete is checked only on the backend side.
        rule.onNodeWithText("DELETE").performClick()
        rule.waitUntil(10_000) { backend.server.trailers().isEmpty() }
    }
}
