/*
 * Holds the top bar's action content as a composable value: white text standing in for an icon.
 */
package app.account.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The top bar's action icon, whose art is not in the tree: a placeholder that shows a word. */
object TopBarContent {
    val actionIcon: @Composable () -> Unit = { Text("EMAIL LOGS", color = Color.White) }
}
