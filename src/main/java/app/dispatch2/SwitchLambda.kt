/*
 * Runs one of two bodies chosen by the instance value, with the method and adapter fields read
 * according to that choice. For 6, the argument is a navigation graph builder and the body
 * registers the inspection action list route and three sub-routes that all share the same
 * controller. For 14, the argument is a day id: the body resets the log view model's state and
 * starts a load when that day is not already selected and nothing is loading, then navigates to
 * that day's log screen.
 */
package app.dispatch2

import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavGraphBuilder as GraphBuilder
import androidx.navigation.compose.composable
import app.navigation.RouteComposable as LogScreenContent
import inspection.InspectionAction
import inspection.InspectionContent
import kotlin.jvm.internal.Lambda
import app.eld.shipping.HosEventsState as LogUiState
import app.eld.shipping.LogsViewModel as LogViewModel

/**
 * The bodies of this merged class that the app runs so far: 6, the Dot Inspection graph, and 14,
 * opening a day of the event log. The others wait in src/pending. The route bodies are called in
 * lambdas: a class that implements a composable function type lacks the bridge that a call through
 * that type needs.
 */
class SwitchLambda(
    @JvmField val method: Any?,
    @JvmField val instance: Int,
    @JvmField val adapter: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Any other instance value throws IllegalArgumentException rather than returning.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (instance) {
            6 -> {
                // Here method must hold a no-argument function and adapter a NavController;
                // otherwise the casts throw ClassCastException.
                val builder = arg as GraphBuilder
                val controller = adapter as NavigationController
                builder.composable(
                    "dotInspectionActionList",
                    content = { InspectionContent(method as Function0<*>, 0, controller)(this, it) }
                )
                // Each sub-route's path is the base route plus the action's value, and each gets
                // its own integer passed to LogScreenContent.
                builder.composable(
                    "dotInspectionActionList/${InspectionAction.SEND_LOGS.value}",
                    content = { LogScreenContent(controller, 4)(this, it) }
                )
                builder.composable(
                    "dotInspectionActionList/${InspectionAction.EMAIL_LOGS.value}",
                    content = { LogScreenContent(controller, 5)(this, it) }
                )
                builder.composable(
                    "dotInspectionActionList/${InspectionAction.INFORMATION_PACKET.value}",
                    content = { LogScreenContent(controller, 6)(this, it) }
                )
                Unit
            }
            14 -> {
                // Converting to Long lets an Int or a Long argument compare equal to currentDate.
                val id = (arg as Number).toLong()
                val viewModel = method as LogViewModel
                val uiState = viewModel.state
                val selectedId = (uiState.value as LogUiState).currentDate
                // A reload starts only for a new day while idle: with currentDate 5, id 7 and not
                // loading, it reloads; with id 5, or while loading, it skips the reload but still
                // navigates.
                if ((selectedId == null || id != selectedId) && !(uiState.value as LogUiState).isLoading) {
                    val current = uiState.value as LogUiState
                    val empty = emptyList<Nothing>()
                    // Clearing the lists hides the previous day's events, and setting isLoading
                    // first makes a second call during the load skip it.
                    uiState.value = current.copy(eventList = empty, dutyStatusEvents = empty, hosEventUI = empty, currentDate = id, isLoading = true)
                    val source = (uiState.value as LogUiState).userType
                    // currentDate was just set to id, so the fallback is not reached and loadId
                    // equals id.
                    val loadId = (uiState.value as LogUiState).currentDate ?: id
                    viewModel.load(source, loadId)
                }
                (adapter as NavigationController).navigate("logView/$id")
                Unit
            }

            else -> throw IllegalArgumentException("Unknown branch $instance")
        }
}
