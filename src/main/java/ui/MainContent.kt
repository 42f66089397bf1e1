/*
 * Supplies the activity's root composable: a NavHost that starts at Splash, with each route body
 * built by RouteComposable from the nav controller and a number. The logout flag from
 * LogoutViewModel is watched as Compose state, and when it turns true a NavigationAction moves the
 * controller off the current route.
 */
package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.driver.LogoutViewModel
import app.navigation.RouteComposable
import app.navigation.NavigationAction

/**
 * The root of the activity: the theme and the top-level routes, starting at the splash screen,
 * with the route bodies of app/navigation/RouteComposable.
 */
object MainContent {
    val content: @Composable () -> Unit = {
        MaterialTheme {
            val navController = rememberNavController()
            // A logout, asked for or forced by an authorization failure, ends on the Login screen.
            val isLogout = viewModel<LogoutViewModel>().state.collectAsState().value.isLogout
            // Keyed on isLogout, the effect reruns only when the flag changes, and the route check
            // keeps it from navigating again when Login is already the current destination.
            LaunchedEffect(isLogout) { if (isLogout && navController.currentDestination?.route != "Login") NavigationAction(navController, 6)() }
            NavHost(navController, startDestination = "Splash") {
                composable("Splash") { RouteComposable(navController, 0)(this, it) }
                composable("Login") { RouteComposable(navController, 1)(this, it) }
                composable("ConnectingEld") { RouteComposable(navController, 3)(this, it) }
                composable("Content") { RouteComposable(navController, 2)(this, it) }
            }
        }
    }
}
