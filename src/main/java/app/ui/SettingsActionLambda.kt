/*
 * Renders one fixed piece of settings-screen UI, picked by the index passed in at construction: a
 * menu, update or cancel icon, a centered bold white title, or a gray text line. The companion
 * creates one instance for each index the app uses, so callers pass those shared lambdas as
 * composable slots instead of building new ones. Nothing here reads state, so each instance draws
 * the same content every time.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BrowserUpdated
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * The slot contents of this merged class that the app shows so far: 0, the menu icon, 1, the update
 * icon, 3 and 4, the Change Status title and its Cancel icon, 5 and 6, the location rows, and 7, the
 * Notes label. The others wait in src/pending.
 */
internal class SettingsActionLambda(private val index: Int) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Only indexes 0, 1 and 3 to 6 have their own branch; any other value, such as 2 or 7,
        // falls to the else branch and shows the Notes label.
        when (index) {
            0 -> {
                    Icon(
                        imageVector = Icons.Filled.Menu,
                        contentDescription = "Menu"
                    )
            }

            1 -> {
                    Icon(
                        imageVector = Icons.Filled.BrowserUpdated,
                        contentDescription = "Updated"
                    )
            }

            3 -> {
                    // Filling the width and centering the content puts the title in the middle of
                    // the whole slot, not at its start; the box passes no minimum constraints down
                    // to the text.
                    Box(
                        modifier = Modifier.fillMaxWidth(),
                        contentAlignment = Alignment.Center,
                        propagateMinConstraints = false
                    ) {
                        Text(
                            text = "Change Status",
                            color = Color.White,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
            }

            4 -> {
                    Icon(
                        imageVector = Icons.Filled.Close,
                        contentDescription = "Cancel"
                    )
            }

            5 -> {
                    Text(
                        text = "4mi SE from New York",
                        color = Color.Gray
                    )
            }

            6 -> {
                    Text(
                        text = "Custom location",
                        color = Color.Gray
                    )
            }

            else -> {
                    Text(
                        text = "Notes",
                        color = Color.Gray
                    )
            }
        }
    }

    companion object {
        /**
         * notesContent uses 7, which reaches the else branch rather than a branch of its own.
         */
        internal val menuContent = SettingsActionLambda(0)
        internal val updatedIconContent = SettingsActionLambda(1)
        internal val changeStatusContent = SettingsActionLambda(3)
        internal val cancelContent = SettingsActionLambda(4)
        internal val seLocationContent = SettingsActionLambda(5)
        internal val customLocationContent = SettingsActionLambda(6)
        internal val notesContent = SettingsActionLambda(7)
    }
}
