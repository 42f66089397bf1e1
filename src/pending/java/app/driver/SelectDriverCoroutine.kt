package app.driver

import app.hos.StatusChangeParams
import app.result2.DutyStatusLabeled
import enums.EventOrigin
import kotlinx.coroutines.CoroutineScope

class SelectDriverCoroutine(
    private val viewModel: DutyStatusViewModel,
    private val driver: DutyStatusLabeled,
    private val driverId: String,
) : suspend CoroutineScope.() -> Unit {
    /**
     * driverId is passed as the change timestamp, not as an identifier.
     */
    override suspend fun invoke(receiver: CoroutineScope) {
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = ProcessState.Loading,
        )
        viewModel.updateDutyStatus.value.launchAsync(
            StatusChangeParams(
                item = driver,
                origin = EventOrigin.DRIVER,
                timestamp = driverId,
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
    }
}
