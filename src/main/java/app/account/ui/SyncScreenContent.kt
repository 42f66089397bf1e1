/*
 * Supplies six fixed pieces of Compose UI for account and sync screens. Each piece is a composable
 * lambda held in the companion object, and an integer given to the constructor picks one at
 * composition time. Because the class implements the composable function type itself, an instance
 * can be passed wherever a `@Composable () -> Unit` is accepted. No piece takes parameters or
 * keeps state, and all text, colors and sizes are fixed.
 */
package app.account.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Composable content pieces for the account and sync screens; [index] selects which one
 * [invoke] composes.
 */
class SyncScreenContent(private val index: Int) : @Composable () -> Unit {
    /**
     * The lambdas live in the companion, so they are created once and shared by every instance.
     * Instances differ only in their index.
     */
    companion object {
        private val accountHeader: @Composable () -> Unit = {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                // The text is white and this Box sets no background, so it is readable only where
                // the surrounding layout draws a contrasting one.
                Text(
                    text = "My Account",
                    color = Color.White,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }

        /**
         * This icon, like the refresh one, has no click handling here. Any action for it must come
         * from whatever wraps this content.
         */
        private val menuHeader: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Menu,
                contentDescription = "Menu",
            )
        }

        private val refreshHeader: @Composable () -> Unit = {
            Icon(
                imageVector = Icons.Filled.Refresh,
                contentDescription = "Refresh",
            )
        }

        /**
         * Only the title and prompt are composed here. No confirm or cancel controls are part of
         * this piece.
         */
        private val syncConfirm: @Composable () -> Unit = {
            Column(
                modifier = Modifier.padding(20.dp),
                verticalArrangement = Arrangement.spacedBy(20.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = "Sync Data",
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Normal
                )
                Text(
                    text = "Are you sure you want to sync data?",
                    color = Color.Gray
                )
            }
        }

        /**
         * This layout and the success layout below are identical in structure. They differ only in
         * icon, tint, content description and message.
         */
        private val syncError: @Composable () -> Unit = {
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The padding sits on the Row rather than the Column, so the white Column
                // background extends under the 20.dp margin around icon and text.
                Row(
                    modifier = Modifier.padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Warning,
                        contentDescription = "Syncing Error",
                        modifier = Modifier.size(40.dp),
                        tint = Color.Red
                    )

                    Text(
                        text = "Syncing Error",
                        color = Color.Gray,
                        fontSize = 20.sp
                    )
                }
            }
        }

        /**
         * This lambda is also the fallback case in invoke, so any unmatched index renders it.
         */
        private val syncSuccess: @Composable () -> Unit = {
            Column(
                modifier = Modifier.background(Color.White),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier.padding(20.dp),
                    horizontalArrangement = Arrangement.spacedBy(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = "Sync Success",
                        modifier = Modifier.size(40.dp),
                        tint = Color.Green
                    )
                    Text(
                        text = "All data updated",
                        color = Color.Gray,
                        fontSize = 20.sp
                    )
                }
            }
        }
    }

    /**
     * Invoking an instance as a composable runs this method. The branch is evaluated again on
     * every recomposition, but index never changes for a given instance.
     */
    @Composable
    override fun invoke() {
        // Indices 0 to 4 select the pieces in declaration order. Every other value falls to the
        // else branch, so -1 or 7 both show "All data updated" rather than failing.
        when (index) {
            0 -> accountHeader()
            1 -> menuHeader()
            2 -> refreshHeader()
            3 -> syncConfirm()
            4 -> syncError()
            else -> syncSuccess()
        }
    }
}
