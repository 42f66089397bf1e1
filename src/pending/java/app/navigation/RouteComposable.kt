package app.navigation

import androidx.compose.runtime.Composer
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.buttons.ButtonScope
import app.model.FormKt
import app.dialogs.ComposeHelpers
import app.duty.DutyInterval
import app.inspection.BoxLayout
import app.layouts.InspectionLayout

/**
 * Destination body for a route; arity picks the screen and the actions it navigates with.
 */
class RouteComposable(val f0: NavController, val arity: Int) : (u.h_2, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(animatedScope: u.h_2, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) {
        when (arity) {
            // Each screen gets fresh NavigationAction instances on every composition; they carry
            // only the controller and a code.
            0 -> { FormKt.TextField(NavigationAction(f0, 0), NavigationAction(f0, 1), NavigationAction(f0, 2), null, composer, 0, 8) }
            1 -> { ButtonScope.button(NavigationAction(f0, 3), NavigationAction(f0, 4), null, composer, 0, 4) }
            2 -> { ContentScreen(NavigationAction(f0, 5), NavigationAction(f0, 6)) }
            3 -> { ButtonScope.iconButton(null, NavigationAction(f0, 7), composer, 0, 1) }
        }
    }
}
