package app.driver

import app.result2.ErrorResult
import app.result2.SuccessResult
import kotlinx.coroutines.delay

/**
 * Syncs with the server and shows the outcome in [DashboardViewModel.state]
 * for one second, then resets the connection and submit status to their
 * initial values.
 */
internal class StatusCheckCoroutine(private val viewModel: MainViewModel) {

    suspend fun run() {

        // Both result types are handled, so every sync sets a status.
        when (viewModel.syncServerEvent.sync()) {
            is ErrorResult -> {
                viewModel.state.value =
                    viewModel.state.value.copy(
                        connectionState = ConnectionState.Failure,
                        submitStatus = SubmitStatus.Failure
                    )
            }
            is SuccessResult -> {
                viewModel.state.value =
                    viewModel.state.value.copy(
                        connectionState = ConnectionState.Success,
                        submitStatus = SubmitStatus.Success
                    )
            }
        }
        // Holds the outcome on screen for one second before the reset; because the reset below
        // copies the state read after the delay, other fields changed meanwhile are kept and only
        // the connection and submit status are overwritten.
        delay(1000L)

        viewModel.state.value =
            viewModel.state.value.copy(
                connectionState = ConnectionState.Init,
                submitStatus = SubmitStatus.Initial
            )
    }
}
