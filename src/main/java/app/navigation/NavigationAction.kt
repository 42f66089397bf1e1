package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavInflater

/**
 * arity picks the route; every branch except 11 navigates or pops and returns Unit.
 */
class NavigationAction(val f0: NavController, val arity: Int) : () -> Any {
    override fun invoke(): Any {
        when (arity) {
            0 -> { f0.navigate("Login") }
            1 -> { f0.navigate("ConnectingEld") }
            2 -> { f0.navigate("Splash") }
            // These calls pass options that pop back to a given route before pushing the new one.
            3 -> { f0.navigate("ConnectingEld", NavOptionsAction.navigateLogin) }
            4 -> { f0.navigate("Splash", NavOptionsAction.navigateLoginClear) }
            5 -> { f0.navigate("ConnectingEld", NavOptionsAction.navigateConnecting) }
            6 -> { f0.navigate("Login", NavOptionsAction.navigateLoginPlain) }
            7 -> { f0.navigate("Content") }
            8 -> { f0.navigate("dotInspectionActionList") }
            9 -> { f0.navigate("dotInspectionActionList") }
            10 -> { f0.navigate("dotInspectionActionList") }
            // This branch returns a value built from the controller instead of navigating.
            11 -> return NavInflater(f0.context, f0.navigatorProvider)
            12 -> { f0.navigate("logList") }
            else -> { f0.popBackStack() }
        }
        return Unit
    }
}
