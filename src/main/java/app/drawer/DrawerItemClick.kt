/*
 * Turns a drawer index into a screen change, then closes the drawer.
 */
package app.drawer

import androidx.compose.material3.DrawerState
import androidx.compose.runtime.MutableState
import app.navigation.Screen
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A home drawer item: items 0 to 6 show the tab of that ordinal in [state], item 7 raises the
 * flag in [state]; then the drawer closes.
 */
class DrawerItemClick(val scope: CoroutineScope?, val state: MutableState<*>?, val drawerState: DrawerState?, val index: Int) : () -> Unit {
    /**
     * Index 2 sets Screen.entries[2]; index 7 sets true. scope, state and drawerState must be
     * non-null here, and the state changes before the drawer starts closing.
     */
    override fun invoke() {
        (state as MutableState<Any>).value = if (index < 7) Screen.entries[index] else true
        scope!!.launch { drawerState!!.close() }
    }
}
