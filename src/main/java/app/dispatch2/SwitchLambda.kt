package app.dispatch2

import androidx.navigation.NavController as NavigationController
import app.eld.shipping.HosEventsState as LogUiState
import app.eld.shipping.LogsViewModel as LogViewModel

/**
 * The bodies of this merged class that the app runs so far: 14, opening a day of the event log.
 * The others wait in src/pending.
 */
class SwitchLambda(
    @JvmField val method: Any?,
    @JvmField val instance: Int,
    @JvmField val adapter: Any?,
) : Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (instance) {
            14 -> {
                val id = (arg as Number).toLong()
                val viewModel = method as LogViewModel
                val uiState = viewModel.state
                val selectedId = (uiState.value as LogUiState).currentDate
                // Loading starts only for a new id and only while nothing is loading; navigation
                // below always happens, even for the id already selected.
                if ((selectedId == null || id != selectedId) && !(uiState.value as LogUiState).isLoading) {
                    val current = uiState.value as LogUiState
                    val empty = emptyList<Nothing>()
                    // The state is reset with the chosen id and loading set before the job starts,
                    // so a second call with the same id is skipped by the check above.
                    uiState.value = current.copy(eventList = empty, dutyStatusEvents = empty, hosEventUI = empty, currentDate = id, isLoading = true)
                    val source = (uiState.value as LogUiState).userType
                    // Falls back to the requested id if the published state has no selected id.
                    val loadId = (uiState.value as LogUiState).currentDate ?: id
                    viewModel.load(source, loadId)
                }
                (adapter as NavigationController).navigate("logView/$id")
                Unit
            }

            else -> throw IllegalArgumentException("Unknown branch $instance")
        }
}
