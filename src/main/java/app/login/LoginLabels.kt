/*
 * Fixed text labels for the login fields, built once as composable lambdas and reused.
 */
package app.login

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/**
 * The login fields' labels.
 */
object LoginLabels {
    val usernameLabel: @Composable () -> Unit = { Text("Email") }
    val passwordLabel: @Composable () -> Unit = { Text("Password") }
}
