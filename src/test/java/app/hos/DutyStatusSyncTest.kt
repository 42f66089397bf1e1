/*
 * Checks that a duty-status change is stored locally with the tracker's location and odometer,
 * uploaded, and flagged by whether the upload got through. changeStatus signs in and puts a
 * connected state and a device reading on the EventBus. It then launches the change through
 * EventSyncCoordinator and waits for HosEventSync's job before it reads the stored event back from
 * Realm. The two tests share that helper and differ only in whether the server is running.
 */
package app.hos

import app.data.HosEventRepository
import app.hos.model.EventOrigin
import app.hos.service.EventBus
import app.hos.service.HosEventSync
import app.result2.DutyStatusLabeled
import app.result2.LocalDeviceState
import app.result2.SuccessResult
import backend.BackendRule
import backend.signInAnna
import com.peldano.shared.data.db.model.DbHosEvent
import core.BaseApp
import eld.model.DutyStatus
import eld.model.LocalConnectionState
import io.realm.kotlin.ext.query
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DutyStatusSyncTest {
    @get:Rule
    val backend = BackendRule()
    private val di get() = BaseApp.di.direct

    /** Signs Anna in, puts the tracker's GPS and odometer on the bus, changes the status and waits for the sync. */
    private fun changeStatus(status: DutyStatus, label: String): DbHosEvent = runBlocking {
        signInAnna()
        val bus: EventBus = di.instance()
        // Both bus values are set before launchAsync, so the status change finds a connected
        // tracker and its readings already published.
        bus.flowFor<LocalConnectionState>().value = LocalConnectionState(true, true)
        bus.flowFor<LocalDeviceState>().value = LocalDeviceState(latitude = 41.5f, longitude = -88.25f, odometer = 120500, engineHours = 3400f)
        val params = StatusChangeParams(DutyStatusLabeled(status, label), EventOrigin.DRIVER, null)
        assertEquals(SuccessResult::class, di.instance<EventSyncCoordinator>().launchAsync(params)::class)
        di.instance<HosEventSync>().awaitJob()
        // The odometer value 120500 picks out events built from this reading; maxBy takes the
        // newest if several match and throws if none does.
        di.instance<HosEventRepository>().realm.query<DbHosEvent>("totalVehicleMiles == 120500").find().maxBy { it.eventTimestamp }
    }

    @Test
    fun statusChangeIsUploadedWithLocationAndOdometerAndMarkedSynced() {
        val event = changeStatus(DutyStatus.ON, "Other")
        // The float 41.5f widens to exactly 41.5, the odometer is kept as the float 120500f, and
        // isOffline false shows that the upload succeeded.
        assertEquals(listOf("ON", 41.5, 120500f, false), listOf(event.eventCode, event.latitude, event.totalVehicleMiles, event.isOffline))
        val sent = backend.server.events("drv-1001").single { it.getLong("eventTimestamp") == event.eventTimestamp }
        assertEquals(listOf("ON", 41.5, 3400), listOf(sent.getString("eventCode"), sent.getJSONObject("location").getDouble("latitude"), sent.getInt("totalEngineHours")))
    }

    @Test
    fun statusChangeStaysOfflineWhenTheBackendIsDown() {
        // The server is stopped before the change, so the upload fails and the stored event must
        // stay flagged offline.
        backend.server.stop()
        assertEquals(listOf("SB", true), changeStatus(DutyStatus.SB, "Sleeper berth").let { listOf(it.eventCode, it.isOffline) })
    }
}
