package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.dialogs.inspectionEntry
import app.inspection.BoxLayout
import app.layouts.InspectionLayout

/**
 * The route bodies of this merged class that the app shows so far: 4 to 6, the Dot Inspection
 * screens, each with its way back to the menu. The others wait in src/pending.
 */
class RouteComposable(val f0: NavController, val arity: Int) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (arity) {
            4 -> { inspectionEntry(onBack = NavigationAction(f0, 8)) }
            5 -> { InspectionLayout.animate(Modifier, NavigationAction(f0, 9)) }
            else -> { BoxLayout.inspectionBox(NavigationAction(f0, 10)) }
        }
    }
}
