package app.eld.shipping

import app.data.ClearEldTable
import kotlinx.coroutines.launch

// Reloads the co-driver data and restarts the state collection when invoked.
class StateObserver(private val viewModel: CoDriverViewModel) : Function1<Boolean, Unit> {
    /**
     * The isActive argument is never read; the lambda below shadows it with the fetched value.
     */
    override fun invoke(isActive: Boolean) {
        viewModel.scope.launch {
            // The stored ELD predates the switch, so it is dropped and fetched anew.
            ClearEldTable(viewModel.eldTable)()
            viewModel.getEld.syncRemoteDebugMode().onSuccess { eld ->
                val coDriver = eld.coDriver
                // No co-driver gives an empty name and isCoDriver false.
                viewModel.state.value = viewModel.state.value.copy(coDriver = coDriver?.fullName ?: "", isCoDriver = coDriver != null)
            }
            viewModel.getIsActiveDriver.getEldInfo().onSuccess { isActive ->
                viewModel.state.value = viewModel.state.value.copy(isActiveDriver = isActive)
            }
        }
        // A new collector starts on every call, while the ones from earlier calls keep running.
        viewModel.scope.launch(block = CoDriverCollector(viewModel))
    }
}
