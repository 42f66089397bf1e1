/*
 * Supplies destination content: each branch builds new NavigationAction instances over the shared
 * NavController and passes them to one screen as its callbacks.
 */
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
 * Destination body for a route; caseIndex picks the screen and the actions it navigates with.
 */
class RouteComposable(val navController: NavController, val caseIndex: Int) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedScope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (caseIndex) {
            // Case 0 gets the three plain routes: Login, ConnectingEld and Splash (actions 0 to
            // 2).
            0 -> { TextField(NavigationAction(navController, 0), NavigationAction(navController, 1), NavigationAction(navController, 2)) }
            1 -> { ButtonScope.button(NavigationAction(navController, 3), NavigationAction(navController, 4)) }
            // Both actions pop up to Content inclusively first: action 5 then opens ConnectingEld,
            // and action 6 opens Login.
            2 -> { ContentScreen(NavigationAction(navController, 5), NavigationAction(navController, 6)) }
            3 -> { ButtonScope.iconButton(null, NavigationAction(navController, 7)) }
            4 -> { inspectionEntry(onBack = NavigationAction(navController, 8)) }
            // Cases 4 to 6 each get a dotInspectionActionList action (8, 9, 10); any caseIndex
            // above 5 lands here.
            5 -> { InspectionLayout.animate(Modifier, NavigationAction(navController, 9)) }
            else -> { BoxLayout.inspectionBox(NavigationAction(navController, 10)) }
        }
    }
}
