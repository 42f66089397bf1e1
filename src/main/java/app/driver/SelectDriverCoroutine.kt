package app.driver

import app.hos.StatusChangeParams
import app.result2.DutyStatusLabeled
import app.hos.model.EventOrigin
import kotlinx.coroutines.CoroutineScope

class SelectDriverCoroutine(
    private val viewModel: DutyStatusViewModel,
    private val driver: DutyStatusLabeled,
    private val driverId: String,
) : suspend (CoroutineScope) -> Unit {
    /**
     * driverId carries the driver's note, which is passed as the comment.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = ProcessState.Loading,
        )
        viewModel.updateDutyStatus.launchAsync(
            StatusChangeParams(
                dutyStatusLabeled = driver,
                origin = EventOrigin.DRIVER,
                comment = driverId,
            ),
        ).getOrNull()
            ?.let {
                viewModel.state.value = viewModel.state.value.copy(
                    selected = driver,
                    isLoading = ProcessState.Success,
                    isInspection = driver.label.equals(
                        "DOT",
                        ignoreCase = true,
                    ),
                    isDutyStatusChanged = true,
                )
            }
            // A save that failed leaves the dialog open with SAVE enabled again, so it can be retried.
            ?: run { viewModel.state.value = viewModel.state.value.copy(isLoading = ProcessState.Init) }
    }
}
