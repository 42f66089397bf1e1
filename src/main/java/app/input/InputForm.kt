/*
 * Gives the Dot Inspection tab its own NavController, remembered across recompositions, and lets
 * SwitchLambda with key 6 register the routes.
 */
package app.input

import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.dispatch2.SwitchLambda

/**
 * The Dot Inspection tab: its own routes (SwitchLambda 6), starting at the inspection menu;
 * [openDrawer] is the menu icon's action.
 */
@Composable
fun InputForm(openDrawer: () -> Unit) {
    val navController = rememberNavController()
    NavHost(navController, "dotInspectionActionList") { SwitchLambda(openDrawer, 6, navController)(this) }
}
