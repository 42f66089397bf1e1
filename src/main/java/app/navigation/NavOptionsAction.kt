/*
 * Builds the options block for NavController.navigate. Odd cases get a NavOptionsBuilder and pop
 * back to "Login" or "Content", handing popUpTo one of the even-case shared instances. Those get
 * the PopUpToBuilder and set inclusive, so the target route is popped as well. NavigationAction
 * passes the odd instances.
 */
package app.navigation

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

/**
 * caseIndex, not arity, selects the behaviour; arity is always 1 in the shared instances.
 */
class NavOptionsAction(val arity: Int, val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(navOptions: Any?) {
        // For example, navigateLoginClear (case 3) pops to "Login" with popUpToLogin, whose case 2
        // sets inclusive; navigateLoginPlain (case 7) reaches the else branch.
        when (caseIndex) {
            0 -> (navOptions as PopUpToBuilder).inclusive = true
            1 -> { (navOptions as NavOptionsBuilder).popUpTo("Login", popUpToStart) }
            2 -> (navOptions as PopUpToBuilder).inclusive = true
            3 -> { (navOptions as NavOptionsBuilder).popUpTo("Login", popUpToLogin) }
            4 -> (navOptions as PopUpToBuilder).inclusive = true
            5 -> { (navOptions as NavOptionsBuilder).popUpTo("Content", navigateContent) }
            6 -> (navOptions as PopUpToBuilder).inclusive = true
            else -> { (navOptions as NavOptionsBuilder).popUpTo("Content", navigateContentClear) }
        }
    }
    companion object {
        val popUpToStart = NavOptionsAction(1, 0)
        val navigateLogin = NavOptionsAction(1, 1)
        val popUpToLogin = NavOptionsAction(1, 2)
        val navigateLoginClear = NavOptionsAction(1, 3)
        val navigateContent = NavOptionsAction(1, 4)
        val navigateConnecting = NavOptionsAction(1, 5)
        val navigateContentClear = NavOptionsAction(1, 6)
        val navigateLoginPlain = NavOptionsAction(1, 7)
    }
}
