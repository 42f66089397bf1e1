/*
 * Turns a NavController and a caseIndex into a parameterless callback for screens. RouteComposable
 * creates one per callback it hands out, and cases 3 to 6 add a NavOptionsAction to trim the back
 * stack.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavInflater

/**
 * caseIndex picks the route; every branch except 11 navigates or pops and returns Unit.
 */
class NavigationAction(val navController: NavController, val caseIndex: Int) : () -> Any {
    override fun invoke(): Any {
        when (caseIndex) {
            0 -> { navController.navigate("Login") }
            1 -> { navController.navigate("ConnectingEld") }
            2 -> { navController.navigate("Splash") }
            // Case 3 pops Login inclusively before opening ConnectingEld; case 4 does the same
            // before opening Splash.
            3 -> { navController.navigate("ConnectingEld", NavOptionsAction.navigateLogin) }
            4 -> { navController.navigate("Splash", NavOptionsAction.navigateLoginClear) }
            5 -> { navController.navigate("ConnectingEld", NavOptionsAction.navigateConnecting) }
            6 -> { navController.navigate("Login", NavOptionsAction.navigateLoginPlain) }
            7 -> { navController.navigate("Content") }
            8 -> { navController.navigate("dotInspectionActionList") }
            9 -> { navController.navigate("dotInspectionActionList") }
            10 -> { navController.navigate("dotInspectionActionList") }
            // Built from the controller's context and navigatorProvider.
            11 -> return NavInflater(navController.context, navController.navigatorProvider)
            12 -> { navController.navigate("logList") }
            else -> { navController.popBackStack() }
        }
        return Unit
    }
}
