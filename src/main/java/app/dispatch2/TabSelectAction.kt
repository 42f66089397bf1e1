/*
 * Connects the buttons' flag callback to a drawer coroutine.
 */
package app.dispatch2

import app.navigation.OpenSessionCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material3.DrawerState

/**
 * What the tabs' menu buttons call with the home's flag: opens the home drawer.
 */
class TabSelectAction(val scope: CoroutineScope, val drawerState: DrawerState) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // Runs in a new coroutine of scope, so the click returns at once.
        scope.launch { OpenSessionCoroutine(drawerState)(this) }
    }
}
