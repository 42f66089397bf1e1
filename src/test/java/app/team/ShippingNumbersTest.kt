package app.team

import android.os.Looper
import app.auth.AuthService
import app.eld.shipping.EldViewModel
import backend.BackendRule
import core.BaseApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ShippingNumbersTest {
    @get:Rule
    val backend = BackendRule()

    // The model works in its scope on the main looper, which is run in real time here.
    private fun runUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        }
        assertTrue(done())
    }

    @Test
    fun aShippingNumberReachesTheBackendAndAListPastTheLimitIsRefused() {
        runBlocking { BaseApp.di.direct.instance<AuthService>().login("anna.miller@example.com", "Anna2024!") }
        val model = EldViewModel()
        runUntil { model.state.value.truckNumber == "T-17" }
        model.updateShippingNumbers(arrayListOf("BOL-1001"))
        runUntil { backend.server.shippingDocs() == listOf("BOL-1001") && !model.state.value.isLoading }
        assertEquals(listOf("BOL-1001"), model.state.value.shippingDocs)
        model.updateShippingNumbers(arrayListOf("BOL-1001", "X".repeat(31)))
        assertTrue(model.state.value.isLimitShippingDocs)
        assertEquals(listOf("BOL-1001"), model.state.value.shippingDocs)
        assertEquals(listOf("BOL-1001"), backend.server.shippingDocs())
    }
}
