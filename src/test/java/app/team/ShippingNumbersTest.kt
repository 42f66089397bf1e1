package app.team

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.eld.shipping.EldViewModel
import app.solretix.EventEditLambda
import app.solretix.EventInputLambda
import backend.BackendRule
import backend.signInAnna
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import kotlin.jvm.internal.Ref
import backend.runMainLooperUntil

@RunWith(RobolectricTestRunner::class)
class ShippingNumbersTest {
    @get:Rule
    val backend = BackendRule()

    // The model works in its scope on the main looper, which is run in real time here.
    private fun runUntil(done: () -> Boolean) {
        // A timeout fails here, so a later assertion never runs on a model that has not settled.
        assertTrue(runMainLooperUntil(10_000, done = done))
    }

    @Test
    fun shippingNumbersAreAddedAndDeletedOnTheBackendAndAnEntryPastTheLimitIsRefused() {
        signInAnna(false)
        val model = EldViewModel()
        // The model has loaded once the truck number T-17 appears.
        runUntil { model.state.value.truckNumber == "T-17" }
        // The edit dialog's add and delete actions, over the screen's copy of the state and its too-long flag.
        val tooLong = Ref.ObjectRef<MutableState<Boolean>>().apply { element = mutableStateOf(false) }
        EventInputLambda(mutableStateOf(model.state.value), tooLong, model, 0)("BOL-1001")
        // Also waiting on !isLoading ensures the model has taken the backend's answer into its
        // state before the state is read.
        runUntil { backend.server.shippingDocs() == listOf("BOL-1001") && !model.state.value.isLoading }
        assertEquals(listOf("BOL-1001"), model.state.value.shippingDocs)
        EventInputLambda(mutableStateOf(model.state.value), tooLong, model, 0)("X".repeat(32))
        // The long entry sets the flag at once, so no wait is needed, and the backend list stays
        // as it was.
        assertTrue(tooLong.element.value)
        assertEquals(listOf("BOL-1001"), backend.server.shippingDocs())
        // Deleting the only entry must empty both the backend list and the model's list.
        EventEditLambda(model, 0)("BOL-1001")
        runUntil { backend.server.shippingDocs().isEmpty() && !model.state.value.isLoading }
        assertEquals(listOf<String>(), model.state.value.shippingDocs)
    }
}
