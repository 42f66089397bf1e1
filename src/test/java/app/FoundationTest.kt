/*
 * Robolectric tests of app-wide plumbing: the event bus's typed flows, the gate that adds debug
 * lines to the CloudWatch pending queue only in remote debug mode, and the loop that flushes
 * pending lines into a CloudWatch log stream. The tests share the app's DI container and its
 * SharedPreferences, so within a test the flag must be written before the log call it should
 * affect.
 */
package app

import android.content.Context
import app.hos.service.ConfirmPc
import app.hos.service.EventBus
import app.logging.ErrorReporter
import app.logging2.AppLog
import backend.runMainLooperUntil
import com.amazonaws.services.logs.AmazonCloudWatchLogsClient
import core.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FoundationTest {
    @Test
    fun busReadsBackWhatIsPostedAndRefusesUnregisteredTypes() {
        val bus = EventBus()
        // The flow is written through the reified form and read through the KClass form, which
        // shows that both lookups reach the same flow for a type.
        bus.flowFor<ConfirmPc>().value = ConfirmPc.Open
        assertEquals(ConfirmPc.Open, bus.flowFor(ConfirmPc::class).value)
        // String has no registered flow, so the lookup must throw instead of creating one.
        assertThrows(IllegalArgumentException::class.java) { bus.flowFor<String>() }
    }

    @Test
    fun debugReachesCloudWatchOnlyInRemoteDebugMode() {
        // The list is captured once, before any logging, and the assertion relies on it reflecting
        // later appends.
        val pending = BaseApp.di.direct.instance<ErrorReporter>().logger.pending
        AppLog.debug("quiet")
        // commit writes synchronously, so the very next debug call already sees remote debug mode.
        RuntimeEnvironment.getApplication().getSharedPreferences("bools", Context.MODE_PRIVATE)
            .edit().putBoolean("isRemoteDebugMode", true).commit()
        AppLog.debug("loud")
        // Only the line logged after the flag was set may be queued.
        assertEquals(listOf("loud"), pending.map { it.message })
    }

    @Test
    fun theAppsLogLoopSendsPendingLinesToCloudWatch() {
        // Nobody is signed in, so the stream is "guest"; its first flush (at 10 s) creates it.
        AppLog.info("started")
        // The main looper runs for up to 20 s, which leaves room for the 10 s flush. A "guest" key
        // under any group means the stream was created.
        assertTrue(runMainLooperUntil(20_000) { AmazonCloudWatchLogsClient.groups.values.any { it.containsKey("guest") } })
    }
}
