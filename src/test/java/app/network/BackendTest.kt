package app.network

import app.appsync.AppsyncExecutor
import app.auth.AuthService
import app.hos.service.EventBus
import app.notification.HosEldQuery
import app.result2.SuccessResult
import backend.BackendRule
import core.BaseApp
import eld.model.AuthStep
import eld.model.LogoutEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule
    val backend = BackendRule()
    private val di get() = BaseApp.di.direct

    @Test
    fun syncedDutyEventComesBackAsTheDriversStatus() = runBlocking {
        val auth: AuthService = di.instance()
        // The email is capitalised differently from the other tests, and the sign-in must still
        // succeed.
        assertEquals(AuthStep.DONE, (auth.login("Anna.Miller@example.com", "Anna2024!") as SuccessResult).data)
        // The event is a GraphQL input-object literal with unquoted keys, not JSON. Its timestamp
        // is the current time.
        val event = """{eventCode: "DR", eventTimestamp: ${System.currentTimeMillis()}, origin: "DRIVER"}"""
        assertTrue(HosSyncMutation(di.instance(), listOf(event))() is SuccessResult)
        val eld = di.instance<AppsyncExecutor>().execute(HosEldQuery()).data!!.hosEld.payload
        assertEquals("drv-1001" to "DR", eld.driver.id to eld.driver.dutyStatus)
    }

    @Test
    fun wrongPasswordIsRefusedAndTheBackendThenLogsOut() = runBlocking {
        val auth: AuthService = di.instance()
        assertEquals(AuthStep.INVALID_CREDENTIALS, (auth.login("anna.miller@example.com", "nope") as SuccessResult).data)
        assertEquals(false, (auth.fetchSession() as SuccessResult).data)
        // The query is made with no session and must throw. Afterwards the bus must hold LOGOUT.
        assertThrows(Exception::class.java) { runBlocking { di.instance<AppsyncExecutor>().execute(HosEldQuery()) } }
        assertEquals(LogoutEvent.LOGOUT, di.instance<EventBus>().flowFor<LogoutEvent>().value)
    }
}
