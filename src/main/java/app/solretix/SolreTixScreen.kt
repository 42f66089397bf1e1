package app.solretix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.eld.shipping.DutyStatusEvent
import app.hos.service.DutyStatusEvent as DutyInterval
import app.util.DpConverter

/**
 * The day log of this object that the app shows so far: SolreTixContent. Its sample data waits in
 * src/pending.
 */
object SolreTixScreen {

    /**
     * Column of spacer, summary grid, spacer, divider, then the event log laid out for the current
     * orientation.
     */
    @Composable
    fun SolreTixContent(
        timeZone: String,
        dutyDate: Long?,
        dutyStatusEvents: List<DutyInterval>,
        eventList: List<DutyStatusEvent>,
    ) {
        val configuration = LocalConfiguration.current
        val arrangement = Arrangement.spacedBy((-1.5f).dp)
        val modifierC = Modifier
        Column(modifierC, arrangement) {
        val scaleFactor = 30f
        val modifier = modifierC.height(scaleFactor.dp)
        Spacer(modifier)
        drawSummary(dutyDate, dutyStatusEvents)
        val modifier2 = modifierC.height(scaleFactor.dp)
        Spacer(modifier2)
        HorizontalDivider()
        // Orientation 2 is landscape and 1 is portrait; any other value shows no event list.
        when (configuration.orientation) {
            2 -> {
                DpConverter.LandscapeEventLog(timeZone, eventList)
            }
            1 -> {
                DpConverter.PortraitEventLog(timeZone, eventList)
            }
            else -> {
            }
        }
        }
    }
}
