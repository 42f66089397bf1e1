/*
 * Applies the effect of the chosen ContentSlot, then calls showLoading on MainViewModel3 whatever
 * the slot was.
 */
package app.driver

import app.hos.StatusChangeParams
import app.hos.service.ConfirmDrOnStop
import app.hos.service.EventBus
import app.result2.DutyStatusLabeled
import events.EventOrigin
import kotlinx.coroutines.flow.MutableStateFlow
import status.DutyStatus

/**
 * Applies the selected duty status option, then calls showLoading on the view model.
 */
class DutyStatusHandler(
    private val status: ContentSlot,
    private val viewModel: MainViewModel3,
) {
    suspend fun run() {
        when (status) {
            // Driving only marks the ConfirmDrOnStop flow taken from the event bus as Confirmed.
            ContentSlot.Driving -> {
                (EventBus.flowFor(viewModel.eldRepository, ConfirmDrOnStop::class) as MutableStateFlow<ConfirmDrOnStop>).value = ConfirmDrOnStop.Confirmed
            }
            ContentSlot.OnDuty -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isTimersRevers = true)
                (EventBus.flowFor(viewModel.eldRepository, ConfirmDrOnStop::class) as MutableStateFlow<ConfirmDrOnStop>).value = ConfirmDrOnStop.Confirmed
                // OnDuty also starts an asynchronous status change to ON labeled Other, with the
                // driver as origin.
                viewModel.dutyStatusUpdater.launchAsync(StatusChangeParams(
                    label = DutyStatusLabeled(DutyStatus.ON, "Other"),
                    origin = EventOrigin.DRIVER,
                    null
                ))
            }
            // Auto only sets the timer reversal flag; any other slot changes nothing before
            // showLoading.
            ContentSlot.Auto -> {
                viewModel.uiState.value = viewModel.uiState.value.copy(isTimersRevers = true)
            }
            else -> {}
        }
        viewModel.showLoading()
    }
}
