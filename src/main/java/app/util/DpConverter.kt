/*
 * Renders a list of duty status events in two layouts: the landscape list uses one fixed-height
 * row per event and the portrait list a two-line item. Both lists reverse the input and put a
 * divider above each entry. The row and the item read the time, type, location and vehicle from
 * the event, and both get the location text from one helper.
 */
package app.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.eld.shipping.DutyStatusEvent
import app.eventlog.formatDate

/** The day's event lists, newest first: one line per event in landscape, a small card in portrait. */
object DpConverter {
    @Composable
    fun LandscapeEventLog(timeZone: String, events: List<DutyStatusEvent>) {
        LazyColumn {
            // The last event in the list is shown first; reversed() builds a new list each time
            // this composes.
            items(events.reversed()) {
                HorizontalDivider()
                EventLogRow(timeZone, it, Modifier.height(50.dp))
            }
        }
    }

    @Composable
    fun PortraitEventLog(timeZone: String, events: List<DutyStatusEvent>) {
        LazyColumn {
            items(events.reversed()) {
                HorizontalDivider()
                EventLogItem(timeZone, it)
            }
        }
    }

    @Composable
    fun EventLogRow(timeZone: String, event: DutyStatusEvent, modifier: Modifier) {
        Row(modifier.padding(horizontal = 10.dp), Arrangement.spacedBy(20.dp), Alignment.CenterVertically) {
            Text(formatDate(timeZone, "HH:mm:ss", event.timestamp))
            Text(event.type)
            Text(location(event))
            Text(event.vehicleName)
        }
    }

    @Composable
    fun EventLogItem(timeZone: String, event: DutyStatusEvent) {
        Column(Modifier.padding(10.dp), Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp)) {
                Text(formatDate(timeZone, "HH:mm:ss", event.timestamp))
                Text(event.type)
            }
            Text(location(event))
            // The portrait item drops an empty vehicle line, while the landscape row always shows
            // its vehicle Text.
            if (event.vehicleName.isNotEmpty()) Text(event.vehicleName)
        }
    }

    /**
     * Only latitude is checked. Latitude 41.5 with longitude -87.6 gives "41.5, -87.6", and an
     * empty latitude gives an empty string whatever the longitude holds.
     */
    private fun location(event: DutyStatusEvent) =
        if (event.latitude.isEmpty()) "" else "${event.latitude}, ${event.longitude}"
}
