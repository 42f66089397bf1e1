/*
 * Renders the event log as a day list, a day view and a certify screen inside one NavHost.
 * eventLogRoute collects the view model's state and lists hosEventInfoList. When a day is tapped,
 * its date goes to SwitchLambda along with the nav controller. The day view reads currentDate,
 * timezone, isLoading and the event data from that same state, not from its route argument.
 * formatDate turns epoch milliseconds into text in a given time zone.
 */
package app.eventlog

import android.annotation.SuppressLint
import app.dispatch2.SwitchLambda
import app.solretix.SolreTixScreen
import app.layout.LazyItemContent
import androidx.compose.material3.TextButton
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import app.eld.shipping.EventDayInfo
import app.eld.shipping.LogsViewModel
import app.theme.InvalidColor
import app.theme.ValidColor
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Six sample rows whose dates are ready-made display strings; each leaves isValidShift and
 * elapsedShiftTime at their defaults, true and 8h 30m.
 */
val eventDayRows = listOf(
    EventDayInfoRow(
        1,
        "Jan 18th",
        false,
        false
    ),
    EventDayInfoRow(
        2,
        "Jan 19th",
        true,
        false
    ),
    EventDayInfoRow(
        3,
        "Jan 20th",
        false,
        true
    ),
    EventDayInfoRow(
        4,
        "Jan 21th",
        false,
        false
    ),
    EventDayInfoRow(
        5,
        "Jan 22th",
        false,
        false
    ),
    EventDayInfoRow(
        6,
        "Jan 23th",
        false,
        false
    )
)

@Composable
fun validityItem(valid: Boolean, value: String) {
    // The icon and colour both follow valid: true gives a check in ValidColor, false a cross in
    // InvalidColor, and the label takes the same colour.
    val checkIcon =  if (valid) Icons.Filled.Check else Icons.Filled.Close
    val checkColor =  if (valid) ValidColor else InvalidColor
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(1.dp)
    ){

            Icon(checkIcon, "Valid", Modifier.size(15.dp), checkColor)
            Text( value,color = checkColor)
    }

}
@Composable
fun eventDayCard(eventDayInfo: EventDayInfo, onClick: () -> Unit = {}){
    // Clicks on the whole row and on the arrow button both run onClick, so either one opens the
    // same day.
    Row(
        modifier = Modifier
            .background(Color.White)
            .clickable( onClick = onClick),
        verticalAlignment = Alignment.CenterVertically
    ){
        // Weights 3 and 1 split the row, so the date and flags take three quarters of the width
        // and the arrow box takes the last quarter.
        Column (
            modifier = Modifier.weight(3f).padding(15.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp)
        ){
            Row {
                // The date is in epoch milliseconds and is shown in the day's own time zone as a
                // day number and short month.
                Text( formatDate(eventDayInfo.timezone,"d MMM",eventDayInfo.date), modifier = Modifier.padding(start = 5.dp))
            }
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                validityItem(eventDayInfo.isValidShift, eventDayInfo.elapsedShiftTime)
                validityItem(eventDayInfo.isValidForm, "Form")
                validityItem(eventDayInfo.isCertify, "Certify")
            }
        }
        Box(
            modifier = Modifier.weight(1f),
            contentAlignment = Alignment.CenterEnd
        ) {
            IconButton(onClick = { onClick() }) {
                Icon(Icons.Filled.KeyboardArrowRight, null)
            }
        }
    }
}

@Composable
fun eventLogList(list: List<EventDayInfo> = emptyList(),openDrawer: () -> Unit,onViewLog:(EventDayInfo) -> Unit){
    Column(
        modifier = Modifier.fillMaxSize()
    ){
        TopAppBar(
            title = { Text("Event Log List") },
            navigationIcon = { Icon(Icons.Filled.Menu, "Menu", Modifier.clickable (onClick = openDrawer)) },
            actions = {}
        )
        // Weight 1 gives the list all the height left under the top bar, so the LazyColumn scrolls
        // inside that space.
        Surface(
            modifier = Modifier.weight(1f)
        ) {
            LazyColumn {
                // There is one card per day, and tapping a card passes that same day to onViewLog.
                items(list){
                    item -> eventDayCard( item) { onViewLog(item) }
                }
            }
        }
    }
}


@Composable
fun eventLogRoute(openDrawer: () -> Unit,viewModel: LogsViewModel = viewModel()){
    // This is delegated with by, so each read gets the latest value and recomposes when it
    // changes; certifyState below keeps the State object itself, which LazyItemContent receives.
    val uiState by viewModel.state.collectAsState()
    val navController = rememberNavController()
    val certifyState = viewModel.state.collectAsState()
    // The day list and the day chosen from it. The controller comes from rememberNavController, so
    // it persists across recompositions.
    NavHost(navController = navController, startDestination = "logList") {
        composable(route = "logList") {
            // "Loading..." shows until the view model has built the day list.
            if (uiState.hosEventInfoList.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxSize()
                        .background(Color.White),
                    contentAlignment = Alignment.Center
                ) { Text("Loading...") }
            } else {
                eventLogList(uiState.hosEventInfoList, openDrawer) {
                    // The day's date in milliseconds goes to the function that SwitchLambda builds
                    // from the view model, 14 and the nav controller.
                    SwitchLambda(viewModel, 14, navController)(it.date)
                }
            }
        }
        composable(route = "logView/{id}") {
            // The chosen day: its top bar with the date and a back arrow, then its chart and events.
            Column(Modifier.fillMaxSize().background(Color.White)) {
                TopAppBar(
                    title = { Text(uiState.currentDate?.let { formatDate(uiState.timezone, "d MMM", it) } ?: "") },
                    navigationIcon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, "Back", Modifier.clickable { navController.popBackStack() }) },
                    actions = { TextButton({ navController.navigate("certify") }) { Text("CERTIFY") } },
                )
                if (uiState.isLoading) Text("Loading...", Modifier.padding(15.dp))
                else SolreTixScreen.SolreTixContent(uiState.timezone, uiState.currentDate, uiState.dutyStatusEvents, uiState.hosEventUI)
            }
        }
        // LazyItemContent gets the collected state, the view model, the controller and 2, and its
        // result is called with this destination's scope and back stack entry.
        composable(route = "certify") { LazyItemContent(certifyState, viewModel, navController, 2)(this, it) }
    }
}

@SuppressLint("SimpleDateFormat")
fun formatDate(timezone: String,pattern: String, millis: Long): String {
    // Each call builds a new formatter, and Locale.US fixes English month names; for example,
    // pattern d MMM with zone UTC and millis 0 gives 1 Jan.
    val format = SimpleDateFormat(pattern, Locale.US)
    // TimeZone.getTimeZone falls back to GMT for an ID it does not recognise, so an unknown
    // timezone string formats in GMT instead of failing.
    format.timeZone = TimeZone.getTimeZone(timezone )
    return format.format(Date(millis))
}
