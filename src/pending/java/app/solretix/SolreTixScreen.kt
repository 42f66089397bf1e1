/*
 * Holds only an initializer that builds two lists of sample duty-status data. The initializer runs
 * once, when SolreTixScreen is first accessed.
 */
package app.solretix

import android.content.res.Configuration
import androidx.compose.foundation.layout.d_2
import app.cognito.serialization.AppUtils
import app.dispatch3.Applier
import app.dispatch3.Composer
import app.dispatch3.ComposerKt
import app.dispatch3.SkippableUpdater
import app.driver.AlignmentCompanion
import app.driver.ModifierCompanion
import app.eld.chart.DutyStatusSegment
import app.eld.shipping.DutyStatusEvent
import app.eld.shipping.EventLocation
import app.eld.status.DutyStatusType
import app.layout.Arrangements
import app.layout.ColumnLayout
import app.layout.ComposeHelpers
import app.layout.IconCache
import app.layout.LayoutKt
import app.layout.MeasurePolicy
import app.layout.SpacedArrangement
import app.platform.AndroidLocals
import app.util.ComposeNodeFactory
import app.util.DpConverter

object SolreTixScreen {

    init {
        // Sample duty status data; the lists are not kept
        val onDuty = DutyStatusType.ON
        val driving = DutyStatusType.DR
        // The segments are contiguous: each start plus its duration gives the next start. For
        // example, the first start plus 11666100 is exactly the second start, and the second start
        // plus 104444 is exactly the third.
        listOf(
            DutyStatusSegment(onDuty, 1671096065875L, 11666100L),
            DutyStatusSegment(driving, 1671107731975L, 104444L),
            DutyStatusSegment(onDuty, 1671107836419L, 7099104L),
            DutyStatusSegment(driving, 1671114935523L, 7099104L),
        )
        // Each event time equals the start of the matching segment. Only the driving events carry
        // an EventLocation; the others pass null.
        listOf(
            DutyStatusEvent("1", "Off Duty", 1671096065875L, "15m", "0", null, "0", "Off", ""),
            DutyStatusEvent(
                "2", "Driving", 1671107731975L, "2m", "0.1",
                EventLocation("San Francisco", 37.7749, 122.4194, "CA"), "0.1", "On", "",
            ),
            DutyStatusEvent("3", "On Duty", 1671107836419L, "2h", "0", null, "0.1", "On", ""),
            DutyStatusEvent(
                "4", "Driving", 1671114935523L, "2h", "0.1",
                EventLocation("San Francisco", 37.7749, 122.4194, "CA"), "0.1", "On", "",
            ),
        )
    }
}
