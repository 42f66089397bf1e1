/*
 * Round-trip tests of the local repositories. Each test writes through one task or use-case
 * object, reads back through another and compares with equals. They cover offline duty-status and
 * diagnostic events, the ELD profile through EldMapper, and per-driver comments. A last test runs
 * the logout clears and checks that queued events and the ELD table end up empty. Repositories
 * come from the app's DI container, and each test runs in runBlocking.
 */
package app.data

import app.data.convert.EldMapper
import app.hos.model.Comment
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.ErrorEvent
import app.hos.model.EventLocation
import app.hos.model.EventOrigin
import app.hos.model.HosEventRecord
import app.hos.model.DiagnosticData
import app.result2.ErrorResult
import app.result2.SuccessResult
import com.peldano.shared.data.db.model.DbEld
import core.BaseApp
import eld.Carrier
import eld.CoDriver
import eld.Device
import eld.Driver
import eld.Eld
import eld.EldNote
import eld.Truck
import eld.model.DeviceType
import eld.model.DiagnosticEventType
import eld.model.DiagnosticSource
import eld.model.DutyStatus
import eld.model.EventType
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DatabaseTest {
    private val di get() = BaseApp.di.direct
    /**
     * One comment is reused inside the event below and in the comment round trip, so both tests
     * compare the same nested value.
     */
    private val comment = Comment("late start", "Reno, NV", "DRIVER", 900)
    /**
     * Every field is set, including the nested comment, diagnostic data and location, so equality
     * after reload shows each one was stored.
     */
    private val event = DutyStatusChangeEvent("d1", 1000, listOf(comment), EventOrigin.DRIVER, DiagnosticData(12.5f, 3f),
        EventLocation("Main St", 39.5, -119.8, "NV"), "note", DutyStatus.ON)

    @Test
    fun eventSavedOfflineIsReadBack() = runBlocking {
        val events = di.instance<HosEventRepository>()
        SetEventOfflineTask(events, event).run()
        // load() is cast to SuccessResult, so an error result fails with a ClassCastException
        // rather than an assertion message.
        assertTrue(event in (LoadOfflineEvents(events).load() as SuccessResult<*>).data as List<*>)
    }

    @Test
    fun aDiagnosticEventKeepsItsNotes() = runBlocking {
        val events = di.instance<HosEventRepository>()
        // The diagnostic carries the note "note", so equality after reload shows notes on
        // diagnostic events are kept.
        val diagnostic = ErrorEvent("d1", 2000, emptyList(), DiagnosticData(12.5f, 3f), DiagnosticEventType.DiagLogged, DiagnosticSource.PowerDiagnostic, "note")
        SetEventOfflineTask(events, diagnostic).run()
        assertTrue(diagnostic in (LoadOfflineEvents(events).load() as SuccessResult<*>).data as List<*>)
    }

    @Test
    fun eldProfileIsReadBack() = runBlocking {
        val elds = di.instance<EldRepository>()
        // The middle EldNote is null, which checks that a null inside the Triple survives the
        // mapping.
        val eld = Eld("d1", "2.1", true, Driver("d1", "Ann", "Lee", "L1", "NV", true, false, false),
            Carrier("1 Main St", "123", "Acme", "America/Denver"), CoDriver("d2", "Bob", "Roe"),
            Device("00:11:22:33:44:55", DeviceType.PT_SDK), Truck("7", "VIN7"), Triple(EldNote("T1"), null, EldNote("T3")), listOf("BOL1"))
        // Saved under the id d1-eld, which differs from the driver id d1; the lookup below uses
        // that same id.
        SaveEld(elds, EldMapper.toDbEld(eld, "d1-eld"))()
        // Equality after toDbEld and then toEld shows that the mapping in both directions loses
        // nothing.
        assertEquals(eld, EldMapper.toEld((FindEldById(elds, "d1-eld")() as SuccessResult<DbEld>).data))
    }

    @Test
    fun commentIsReadBack() = runBlocking {
        val comments = di.instance<SyncRepository>()
        val record = HosEventRecord(comment, 1000, EventType.DUTY_STATUS, "d3")
        SaveCommentTask(comments, "d3", record).run()
        // Comments are queried for driver d3, so only this one record is expected.
        assertEquals(listOf(record), QueryCommentsByDriver(comments, "d3").run().data)
    }

    @Test
    fun logoutClearsQueuedEventsAndEld() = runBlocking {
        val events = di.instance<HosEventRepository>()
        val elds = di.instance<EldRepository>()
        SetEventOfflineTask(events, event).run()
        // A bare DbEld with only its id set is enough for the clear check.
        SaveEld(elds, DbEld().apply { id = "d1-eld" })()
        // Both clears run in turn; afterwards the offline list must be empty and the ELD lookup
        // must yield an ErrorResult.
        EventQueueFlush(di.instance<UserRepository>())()
        ClearEldTable(elds)()
        assertEquals(emptyList<Any>(), (LoadOfflineEvents(events).load() as SuccessResult<*>).data)
        assertTrue(FindEldById(elds, "d1-eld")() is ErrorResult)
    }
}
