/*
 * Seeds duty events on two past days for the signed-in driver and checks the recap's hours per day
 * and their total. Each Quad gives how many days back, a start hour, an end hour and a status. The
 * loop records that status at the start hour and OFF at the end hour. The recap is then shown
 * directly with recapTab, outside the app's navigation.
 */
package app.logs

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import app.hos.CreateEventUseCase
import app.hos.HosEventParams
import app.hos.model.DiagnosticData
import app.hos.model.DutyStatusChangeEvent
import app.hos.model.EventOrigin
import backend.BackendRule
import backend.screenRule
import backend.signInAnna
import core.BaseApp
import eld.model.DutyStatus
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.RobolectricTestRunner
import ui.recap.recapTab

@RunWith(RobolectricTestRunner::class)
class RecapTest {
    @get:Rule
    val backend = BackendRule()

    @get:Rule
    val rule = screenRule()

    @Test
    fun theRecapShowsTheHoursWorkedOnEachDay() {
        runBlocking {
            val id = signInAnna()
            // Two hours on duty yesterday, three driving the day before, in the carrier's zone.
            val today = LocalDate.now(ZoneId.of("America/Chicago"))
            for ((day, from, to, status) in listOf(Quad(1, 8, 10, DutyStatus.ON), Quad(2, 13, 16, DutyStatus.DR))) {
                // Midnight of that day in the carrier's zone, as epoch millis. For the first Quad
                // the events fall at 08:00 and 10:00 yesterday.
                val start = today.minusDays(day.toLong()).atStartOfDay(ZoneId.of("America/Chicago")).toInstant().toEpochMilli()
                for ((hour, s) in listOf(from to status, to to DutyStatus.OFF)) {
                    val event = DutyStatusChangeEvent(id, start + hour * 3_600_000L, emptyList(), EventOrigin.DRIVER, DiagnosticData(null, null), null, null, s)
                    BaseApp.di.direct.instance<CreateEventUseCase>().ensureEventRecorded(HosEventParams(event))
                }
            }
        }
        rule.setContent { recapTab(true, {}) }
        // 05:00 is the sum of the two days, 2 h + 3 h. Waiting on it ensures both days have loaded
        // before each day's own total is checked.
        rule.waitUntil(30_000) { rule.onAllNodes(hasText("05:00")).fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("02:00").assertExists()
        rule.onNodeWithText("03:00").assertExists()
        rule.onNodeWithText("Last 7 Days").assertExists()
    }

    /**
     * One seeded span, taken apart by position in the loop.
     */
    private data class Quad(val day: Int, val from: Int, val to: Int, val status: DutyStatus)
}
