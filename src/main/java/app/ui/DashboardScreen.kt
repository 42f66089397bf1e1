/*
 * Draws the Main tab from MainViewModel3's uiState and, on request, the Change Status dialog,
 * which is backed by DutyStatusViewModel. DashboardScreen collects the UI state on each
 * recomposition and hands slices of it to StatusTimer, SmallTimer and DriverInfoArea, which only
 * read what they receive. A remembered flag links the two halves: StatusTimer's button sets it,
 * the dialog shows while it is set, and every close of the dialog clears it and asks the main
 * model to show loading. TimerCaption and the timerNames map give every clock the same progress
 * bar, caption and overflow note.
 */
package app.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BluetoothConnected
import androidx.compose.material.icons.filled.BluetoothDisabled
import androidx.compose.material.icons.filled.Wifi
import androidx.compose.material.icons.filled.WifiOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dispatch.StateValueSelector
import app.driver.DutyStatusViewModel
import app.driver.MainViewModel3
import app.driver.ProcessState
import app.driver.SelectDriverCoroutine
import app.graphics.Colors
import app.notification2.NotificationCategory
import app.notification2.NotificationView
import app.result2.DutyStatusLabeled
import app.result2.TimerViewProps
import eld.DutyTimerType
import eld.model.AvailabilityStatus
import eld.model.DutyStatus
import kotlinx.coroutines.launch

/**
 * The Main tab: the driver, network and tracker state on top, the duty status with its big clock,
 * and four small clocks. CHANGE STATUS opens the dialog; the tracker icon asks to connect.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DashboardScreen(onConnect: () -> Unit, openDrawer: () -> Unit) {
    // Scoped to the nearest ViewModelStoreOwner, so the same model and its state survive
    // recomposition and are shared with other viewModel() calls for this type under that owner.
    val viewModel: MainViewModel3 = viewModel()
    // Reads the current snapshot; each new emission of uiState recomposes the screen with fresh
    // values.
    val state = viewModel.uiState.collectAsState().value
    // Remembered across recompositions; true keeps ChangeStatusDialog on screen and false removes
    // it.
    val changing = remember { mutableStateOf(false) }
    Scaffold(topBar = {
        TopAppBar({ Text(state.driverInfoItems.driver) }, navigationIcon = { IconButton(openDrawer) { SettingsActionLambda.menuContent() } },
            actions = {
                // The update button shows for an app-update notice; a tap dismisses the notice.
                val notice = StateValueSelector(viewModel.uiState.collectAsState(), 18)() as NotificationView?
                if (notice?.type == NotificationCategory.Update) IconButton(viewModel::onDismiss) { SettingsActionLambda.updatedIconContent() }
                val online = state.networkStatus == AvailabilityStatus.Available
                Icon(if (online) Icons.Filled.Wifi else Icons.Filled.WifiOff, if (online) "Online" else "Offline")
                if (state.isBluetoothConnected) Icon(Icons.Filled.BluetoothConnected, "BluetoothConnected")
                else IconButton(onConnect) { Icon(Icons.Filled.BluetoothDisabled, "Connect") }
            })
    }) { padding ->
        Column(Modifier.padding(padding).padding(12.dp).verticalScroll(rememberScrollState()), Arrangement.spacedBy(12.dp)) {
            // The button is enabled only while isLoading is false; tapping it only raises the
            // dialog flag, and the status itself changes inside the dialog.
            StatusTimer(state.dutyStatusLabeled, state.bigTimers, !state.isLoading) { changing.value = true }
            // Two rows of two: the first and second timers on top, the third and fourth below, in
            // that order.
            for (row in listOf(listOf(state.firstTimers, state.secondTimers), listOf(state.thirdTimers, state.fourthTimers))) {
                // weight(1f) on each Box splits the row width equally, so both cards in a row are
                // the same width whatever their text.
                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) { row.forEach { Box(Modifier.weight(1f)) { SmallTimer(it) } } }
            }
            // The driver, co-driver, truck and the trailer and shipping lists sit below the clocks
            // in the same scrolling column.
            DriverInfoArea(state.driverInfoItems)
        }
    }
    // Every close path of the dialog (the X button, a tap outside and a finished save) runs this
    // block, so the flag is cleared and showLoading is called on each of them.
    if (changing.value) ChangeStatusDialog {
        changing.value = false
        viewModel.showLoading()
    }
}

/** The duty status with the clock it counts toward; [enabled] lets the driver change it. */
@Composable
fun StatusTimer(dutyStatusLabeled: DutyStatusLabeled, timer: TimerViewProps, enabled: Boolean, onClick: () -> Unit) {
    // A full-width card that centres the status name, its label, the big clock and its caption
    // above the button.
    Card(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(dutyStatusLabeled.dutyStatus.name, fontSize = 28.sp, fontWeight = FontWeight.Bold, color = Colors.primary)
            Text(dutyStatusLabeled.label)
            Text(timer.timer, fontSize = 40.sp, fontWeight = FontWeight.Bold)
            TimerCaption(timer)
            // The third argument is passed by position as enabled, so while the caller passes
            // false the button is greyed out and onClick cannot fire.
            Button(onClick, Modifier.padding(top = 8.dp), enabled) { Text("CHANGE STATUS") }
        }
    }
}

/**
 * A compact clock for the two-by-two grid that shows the time and its caption with no button; the
 * card takes the width its Box gives it.
 */
@Composable
private fun SmallTimer(timer: TimerViewProps) {
    Card {
        Column(Modifier.fillMaxWidth().padding(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(timer.timer, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            TimerCaption(timer)
        }
    }
}

/**
 * Shared by the big and small clocks: a progress bar, the clock's name from timerNames, and an
 * overflow note once the clock has passed its length.
 */
@Composable
private fun TimerCaption(timer: TimerViewProps) {
    // Progress is passed as a lambda, so it is read at draw time. The bar takes the highlight
    // colour only for an overflow that is not positive. For example, isOverflow true with
    // isOverflowPositive false gives the highlight colour and "over +" with the value, while both
    // true give the primary colour and "done".
    LinearProgressIndicator({ timer.progression }, Modifier.fillMaxWidth().padding(vertical = 4.dp),
        if (timer.isOverflow && !timer.isOverflowPositive) Colors.highlight else Colors.primary)
    // getValue throws NoSuchElementException for a label missing from timerNames, so every
    // DutyTimerType that a TimerViewProps can carry must have an entry there.
    Text(timerNames.getValue(timer.label), fontSize = 13.sp)
    // A break clock past its length is simply taken; a limit clock past its length shows by how much.
    if (timer.isOverflow) Text(if (timer.isOverflowPositive) "done" else "over +" + timer.overflowValue, fontSize = 13.sp)
}

/**
 * Captions for eight clock types; any further DutyTimerType that reaches TimerCaption needs an
 * entry here.
 */
private val timerNames = mapOf(DutyTimerType.TimeUntilBreak to "Until break", DutyTimerType.DrivingRemaining to "Driving left",
    DutyTimerType.ShiftRemaining to "Shift left", DutyTimerType.CycleReset to "Cycle left", DutyTimerType.PTI to "PTI",
    DutyTimerType.ThirtyMinutesBreak to "30 min break", DutyTimerType.TenHourBreak to "10 h break", DutyTimerType.Restart to "34 h restart")

/**
 * Change Status: the labels the driver may pick (PC and YM only where allowed) and a note; SAVE
 * writes the status event and closes the dialog once it is written.
 */
@Composable
fun ChangeStatusDialog(onClose: () -> Unit) {
    // A separate model from the dashboard's; it holds the status list, the current selection, the
    // driver's permissions and the save progress.
    val viewModel: DutyStatusViewModel = viewModel()
    val state = viewModel.state.collectAsState().value
    // The driver's pick for this opening of the dialog; it is null until a row is tapped, and SAVE
    // stays disabled while it is null.
    val picked = remember { mutableStateOf<DutyStatusLabeled?>(null) }
    // Free text sent with the status; it starts empty on each opening because the dialog leaves
    // composition when it closes.
    val note = remember { mutableStateOf("") }
    // Keyed on isLoading, so it reruns on every change of the save state. On Success it resets
    // isLoading to Init first and then closes. The model outlives the dialog, so a Success left in
    // place would close the next opening as soon as it appears.
    LaunchedEffect(state.isLoading) {
        if (state.isLoading == ProcessState.Success) {
            viewModel.state.value = viewModel.state.value.copy(isLoading = ProcessState.Init)
            onClose()
        }
    }
    // May be null, and so may each flag inside it.
    val allowed = state.driverPermission
    // PC and YM are dropped only when their flag is explicitly false; a null permission or a null
    // flag keeps them. For example, isEnabledPC false with isEnabledYM null removes PC and keeps
    // YM.
    val list = state.list.filter {
        (it.dutyStatus != DutyStatus.PC || allowed?.isEnabledPC != false) && (it.dutyStatus != DutyStatus.YM || allowed?.isEnabledYM != false)
    }
    // Dismiss requests, from back or an outside tap, close the dialog the same way as the X
    // button.
    Dialog(onClose) {
        Surface {
            Column {
                // A header bar in the primary colour: the title takes the free width and the close
                // button sits at the end.
                Row(Modifier.background(Colors.primary).fillMaxWidth().padding(start = 48.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.weight(1f)) { SettingsActionLambda.changeStatusContent() }
                    IconButton(onClose) { SettingsActionLambda.cancelContent() }
                }
                // weight(1f, false) lets the list shrink to its content but never take more than
                // the space left, so a long list scrolls and SAVE stays visible below it.
                Column(Modifier.weight(1f, false).verticalScroll(rememberScrollState())) {
                    for (item in list) {
                        // Before the driver taps anything, the model's current selection is
                        // marked; after a tap, only the pick is marked. Items are compared with
                        // ==.
                        val selected = item == (picked.value ?: state.selected)
                        // The whole row is selectable; ConsumerInvokeLambda, built from the setter
                        // and this item, is its click handler.
                        Row(Modifier.fillMaxWidth().selectable(selected, onClick = ConsumerInvokeLambda({ picked.value = it }, item, 0)).padding(horizontal = 8.dp),
                            verticalAlignment = Alignment.CenterVertically) {
                            // A null onClick leaves taps to the row's selectable modifier, so the
                            // button and the text share one tap target.
                            RadioButton(selected, null)
                            Text(item.label, Modifier.weight(1f))
                            Text(item.dutyStatus.name)
                        }
                    }
                    OutlinedTextField(note.value, { note.value = it }, Modifier.fillMaxWidth().padding(8.dp), label = { SettingsActionLambda.notesContent() })
                }
                // The save is launched in the model's own scope rather than a composition scope.
                // return@Button leaves the handler without launching when nothing is picked. The
                // button is enabled only with a pick and while no save is Loading, which keeps a
                // second tap from starting another save.
                Button({
                    viewModel.scope.launch(block = SelectDriverCoroutine(viewModel, picked.value ?: return@Button, note.value))
                }, Modifier.align(Alignment.End).padding(8.dp), picked.value != null && state.isLoading != ProcessState.Loading) { Text("SAVE") }
            }
        }
    }
}
