/*
 * Builds the hours recap screen from the state of a RecapViewModel: the screen subscribes to the
 * model's state, starts a load once when it enters composition, and redraws whenever new state
 * arrives. Each shift in the last-week list and each summary figure is turned into display strings
 * by formatDate and hoursToTimeString. The strings are packed into RecapRowData and drawn by
 * recapRow as a three-column line. The theme flag only chooses the background and body text
 * colours.
 */
package ui.recap

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.eld.shipping.RecapViewModel
import app.eld.shipping.LoadHoursAction
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

// Placeholder rows with fixed sample values
private val sampleRows = listOf(
    RecapRowData("Wednesday", "Jan 10", "00.00"),
    RecapRowData("Thursday", "Jan 11", "00.00"),
    RecapRowData("Friday", "Jan 12", "00.00"),
    RecapRowData("Saturday", "Jan 13", "00.00"),
    RecapRowData("Sunday", "Jan 14", "00.00"),
    RecapRowData("Monday", "Jan 15", "00.00"),
    RecapRowData("Tuesday", "Jan 16", "00.00"),
    RecapRowData("Total", "Last 7 Days", "00.00"),
    RecapRowData("Hours Worked Today", "", "00.00"),
    RecapRowData("Hours Available Today", "", "70.00"),
    RecapRowData("Hours Available Tomorrow", "", "70.00")
)

// Function to format date
fun formatDate(timezone: String, pattern: String, time: Long): String {
    // Locale.US keeps month and day names in English whatever the device language; the pattern
    // decides the output, for example "d MMM" gives "10 Jan" and "EEEE" gives "Wednesday".
    val dateFormat: DateFormat = SimpleDateFormat(pattern, Locale.US)
    // An unknown zone id makes TimeZone.getTimeZone fall back to GMT rather than fail, so a bad id
    // shifts dates silently.
    dateFormat.timeZone = TimeZone.getTimeZone(timezone)
    return dateFormat.format(Date(time))
}

// Function to convert hours to time string
fun hoursToTimeString(hours: Float): String {
    Log.d("hoursToTimeString", "hours: $hours")
    // Fractional hours become whole seconds, with any remainder under a second dropped: 7.5
    // becomes 27000 seconds, so toHours gives 7 and toMinutes gives 450.
    val duration = java.time.Duration.ofSeconds((hours * 3600).toLong())
    val h = duration.toHours()
    // The modulo keeps only the minutes left over after whole hours; 450 % 60 is 30, so 7.5 hours
    // prints "07:30".
    val m = duration.toMinutes() % 60
    // padStart only adds zeros up to two digits and never cuts, so 100.0 hours prints "100:00".
    return "${h.toString().padStart(2, '0')}:${m.toString().padStart(2, '0')}"
}

// Recap screen: top bar, then one row per day followed by the totals
@Composable
fun recapTab(
    isThemeWhite: Boolean,
    openDrawer: () -> Unit,
    viewModel: RecapViewModel = viewModel()
) {
    // Each new value from the model's state recomposes this function, which redraws the rows with
    // the loaded figures.
    val state by viewModel.state.collectAsState()
    Log.d("RecapTab", "isThemeWhite: $isThemeWhite")

    val backgroundColor = if (isThemeWhite) Color.White else Color.DarkGray
    val textColor = if (isThemeWhite) Color.Black else Color.White

    // The constant key starts the effect only when the screen enters composition, so
    // recompositions caused by new state do not start another load; leaving composition cancels
    // it.
    LaunchedEffect(Unit) {
        loadRecap(viewModel)
    }

    Column {
        TopAppBar(
            title = {
                Box(
                    modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.BottomCenter
                ) {
                    // The title stays white in both themes, unlike the body text.
                    Text(
                        text = "Hours Recap", color = Color.White, fontSize = 20.sp, fontWeight = FontWeight.Bold
                    )
                }
            },
            navigationIcon = {
                IconButton(onClick = openDrawer) {
                    Icon(Icons.Filled.Menu, contentDescription = "Menu")
                }
            }
        )

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(backgroundColor),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // One row per shift, in list order; an empty list leaves only the summary rows below.
            // The day name and the date both come from the shift start time, read in the state's
            // time zone.
            state.shiftHoursLastWeekList.forEach { shiftData ->
                val dateStr = formatDate(state.timezone, "d MMM", shiftData.startTimeMs)
                val dayOfWeek = formatDate(state.timezone, "EEEE", shiftData.startTimeMs)
                val hoursWorked = hoursToTimeString(shiftData.hoursWorked)
                recapRow(RecapRowData(dayOfWeek, dateStr, hoursWorked), textColor)
                HorizontalDivider()
            }
            // The total is read from the state, not summed from the rows above, so the two can
            // differ if the state does.
            recapRow(RecapRowData("Total", "Last 7 Days", hoursToTimeString(state.totalLastWeek)), textColor)
            HorizontalDivider()
            // These summary rows have an empty date, so their middle column is blank but still
            // takes its share of width.
            recapRow(RecapRowData("Hours Worked Today", "", hoursToTimeString(state.lastShiftHours)), textColor)
            HorizontalDivider()
            recapRow(RecapRowData("Hours Available Today", "", hoursToTimeString(state.availableHours)), textColor)
            HorizontalDivider()
            recapRow(RecapRowData("Hours Available Tomorrow", "", hoursToTimeString(state.availableTomorrowHours)), textColor)
            HorizontalDivider()
        }
    }
}

// Loads the hours again, each time the recap is shown
suspend fun loadRecap(viewModel: RecapViewModel) = LoadHoursAction(viewModel)()

// Reusable row for displaying recap data
@Composable
fun recapRow(value: RecapRowData, textColor: Color) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(5.dp)
    ) {
        // Equal weights split the row into thirds, so titles, dates and values line up across rows
        // whatever the text lengths.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = value.title,
                modifier = Modifier.padding(5.dp),
                color = textColor,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Centred dates and right-aligned values keep each row's figures in a straight column at
        // the right edge.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = value.date,
                modifier = Modifier.padding(5.dp),
                color = textColor,
                fontSize = 16.sp
            )
        }
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.End) {
            Text(
                text = value.value,
                modifier = Modifier.padding(5.dp),
                color = textColor,
                fontSize = 16.sp
            )
        }
    }
}
