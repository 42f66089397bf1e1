package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.buttons.ButtonScope
import app.driver.LogoutViewModel
import app.model.TextField
import app.navigation.ContentScreen
import app.navigation.NavigationAction

/**
 * The root of the activity: the theme and the top-level routes, starting at the splash screen.
 * The route bodies are those of app/navigation/RouteComposable, which waits in src/pending until
 * all its screens are in the build.
 */
object MainContent {
    val content: @Composable () -> Unit = {
        MaterialTheme {
            val navController = rememberNavController()
            // A logout, asked for or forced by an authorization failure, ends on the Login screen.
            val isLogout = viewModel<LogoutViewModel>().state.collectAsState().value.isLogout
            LaunchedEffect(isLogout) { if (isLogout && navController.currentDestination?.route != "Login") NavigationAction(navController, 6)() }
            NavHost(navController, startDestination = "Splash") {
                composable("Splash") {
                    TextField(NavigationAction(navController, 0), NavigationAction(navController, 1), NavigationAction(navController, 2))
                }
                composable("Login") {
                    ButtonScope.button(NavigationAction(navController, 3), NavigationAction(navController, 4))
                }
                composable("ConnectingEld") {
                    ButtonScope.iconButton(null, NavigationAction(navController, 7))
                }
                composable("Content") {
                    ContentScreen(NavigationAction(navController, 5), NavigationAction(navController, 6))
                }
            }
        }
    }
}
