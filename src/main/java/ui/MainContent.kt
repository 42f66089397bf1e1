package ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.model.TextField

/**
 * The root of the activity: the theme and the top-level routes, starting at the splash screen.
 */
object MainContent {
    val content: @Composable () -> Unit = {
        MaterialTheme {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "Splash") {
                composable("Splash") {
                    TextField({ navController.navigate("Login") }, { navController.navigate("ConnectingEld") }, { navController.navigate("Splash") })
                }
                composable("Login") {}
                composable("ConnectingEld") {}
                composable("Content") {}
            }
        }
    }
}
