package app.dispatch2

import androidx.navigation.NavController as NavigationController
import androidx.navigation.NavGraphBuilder as GraphBuilder
import androidx.navigation.compose.composable
import app.navigation.RouteComposable as LogScreenContent
import inspection.InspectionAction
import inspection.InspectionContent
import kotlin.jvm.internal.Lambda

/**
 * The bodies of this merged class that the app runs so far: 6, the Dot Inspection graph. The
 * others wait in src/pending. The route bodies are called in lambdas: a class that implements a
 * composable function type lacks the bridge that a call through that type needs.
 */
class SwitchLambda(
    @JvmField val method: Any?,
    @JvmField val instance: Int,
    @JvmField val adapter: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?): Any? =
        when (instance) {
            6 -> {
                val builder = arg as GraphBuilder
                val controller = adapter as NavigationController
                // The list route is the base; each action screen is registered under the base
                // followed by a slash and the action's value, so these values must stay distinct
                // to keep routes unique.
                builder.composable(
                    "dotInspectionActionList",
                    content = { InspectionContent(method as Function0<*>, 0, controller)(this, it) }
                )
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
            else -> Unit
        }
}
