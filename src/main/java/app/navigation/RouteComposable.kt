package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.buttons.ButtonScope
import app.model.TextField
import app.dialogs.inspectionEntry
import app.inspection.BoxLayout
import app.layouts.InspectionLayout

/**
 * Destination body for a route; arity picks the screen and the actions it navigates with.
 */
class RouteComposable(val f0: NavController, val arity: Int) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (arity) {
            // Each screen gets fresh NavigationAction instances on every composition; they carry
            // only the controller and a code.
            0 -> { TextField(NavigationAction(f0, 0), NavigationAction(f0, 1), NavigationAction(f0, 2)) }
            1 -> { ButtonScope.button(NavigationAction(f0, 3), NavigationAction(f0, 4)) }
            2 -> { ContentScreen(NavigationAction(f0, 5), NavigationAction(f0, 6)) }
            3 -> { ButtonScope.iconButton(null, NavigationAction(f0, 7)) }
            4 -> { inspectionEntry(onBack = NavigationAction(f0, 8)) }
            5 -> { InspectionLayout.animate(Modifier, NavigationAction(f0, 9)) }
            else -> { BoxLayout.inspectionBox(NavigationAction(f0, 10)) }
        }
    }
}
