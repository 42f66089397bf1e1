/*
 * Refreshes three sets of view-model data at once while the state shows loading. It sets isLoading
 * to Loading, starts the latest duty status, eld and label-list refreshes as async children of the
 * receiver scope, waits for all three, then sets isLoading back to Init.
 */
package app.driver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LoadStateCoroutine(
    private val viewModel: DutyStatusViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) {
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = ProcessState.Loading,
        )
        // If any refresh throws, awaitAll rethrows and the reset to Init below is skipped.
        awaitAll(
            receiver.async {
                viewModel.refreshLatestDutyStatus()
            },
            receiver.async {
                // Refresh eld status
                viewModel.refreshEld()
            },
            receiver.async {
                // Refresh duty status list
                viewModel.refreshDutyStatusLabelList()
            },
        )
        // State is read again here, so changes the refreshes wrote are kept.
        viewModel.state.value = viewModel.state.value.copy(
            isLoading = ProcessState.Init,
        )
    }
}
