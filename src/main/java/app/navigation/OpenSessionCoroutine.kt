/*
 * Suspend action that opens the held DrawerState, returning only after the drawer's open animation
 * finishes.
 */
package app.navigation

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material3.DrawerState

class OpenSessionCoroutine(private val store: DrawerState) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        store.open()
    }
}
