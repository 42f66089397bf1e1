/*
 * Draws the Co-Driver tab from CoDriverViewModel's state: a top bar and a scrolling CoDriverPanel.
 * Duty status labels load once from DutyStatusLabelsUseCase. The chosen label and driver type live
 * in remembered state that this composable owns.
 */
package app.label

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.Modifier
import androidx.compose.material.TopAppBar
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.lifecycle.viewmodel.compose.viewModel
import app.driver2.DutyStatusLabelsUseCase
import app.eld.shipping.CoDriverViewModel
import app.result2.DutyStatusLabeled
import app.types.DriverType
import app.ui.driver.ButtonLabelLambda
import app.ui.driver.CoDriverPanel
import app.ui.driver.DriverScreenLambda
import core.BaseApp.di
import org.kodein.di.direct
import org.kodein.di.instance

object LabelKt {
/**
 * The Co-Driver tab: the menu button runs [onMenu]; a switch that ends in a sign-out runs [onBack].
 */
@Composable
fun LabeledButton(onMenu: () -> Unit, onBack: () -> Unit, viewModel: CoDriverViewModel = viewModel()) {
    val state = viewModel.state.collectAsState()
    val panelState = remember { mutableStateOf(state.value) }
    // panelState is one stable MutableState handed to the panel, and it is refreshed from the flow
    // on every recomposition.
    panelState.value = state.value
    // Keyed on isSignOut, so onBack runs once when it turns true, not on each recomposition.
    LaunchedEffect(state.value.isSignOut) { if (state.value.isSignOut) onBack() }
    // Starts as an empty list; an error from the use case also leaves it empty through getOrNull
    // and orEmpty.
    val statuses = produceState(listOf<DutyStatusLabeled>()) { value = di.direct.instance<DutyStatusLabelsUseCase>().getDutyStatusLabels().getOrNull().orEmpty() }.value
    val status = remember { mutableStateOf<DutyStatusLabeled?>(null) }
    val type = remember { mutableStateOf(DriverType.Disconnect) }
    Column {
        TopAppBar(DriverScreenLambda.coDriverTitle, navigationIcon = { IconButton(onMenu, content = DriverScreenLambda.menuIcon) }, actions = ButtonLabelLambda.topBarActions)
        // Until the driver picks a label, the first loaded label is shown, or NONE while the list
        // is empty.
        Column(Modifier.verticalScroll(rememberScrollState())) { CoDriverPanel(remember { mutableStateOf(false) }, panelState, statuses, status.value ?: statuses.firstOrNull() ?: DutyStatusLabeled.NONE, { status.value = it },
            DriverType.entries, type.value, { type.value = it }, viewModel) }
    }
}
}
