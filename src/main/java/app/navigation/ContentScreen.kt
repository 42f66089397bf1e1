/*
 * Keeps the chosen tab, the dialog flag and the drawer state here and hands them to both the
 * drawer sheet and the tab content. Either side can therefore change what the other shows.
 */
package app.navigation

import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.dispatch2.TabSelectAction
import kotlinx.coroutines.CoroutineScope

/**
 * The "Content" route: the drawer over the tab picked in it, starting at Main. [enabled] takes the
 * home back to Main; the tabs get it too. [toConnectingEld] and [toLogin] are the tabs' ways out.
 */
@Composable
fun ContentScreen(toConnectingEld: () -> Any, toLogin: () -> Any, enabled: Boolean = false) {
    val tab = remember { mutableStateOf(Screen.Main) }
    val showDialog = remember { mutableStateOf(false) }
    val drawerState = rememberDrawerState(DrawerValue.Closed)
    val scope = rememberCoroutineScope()
    // Keyed only on enabled: the freshly built SetMainScreenSuspend runs again only when that flag
    // changes.
    LaunchedEffect(enabled, SetMainScreenSuspend(enabled, tab, null) as suspend CoroutineScope.() -> Unit)
    ModalNavigationDrawer({ ScaffoldContentLambda(scope, tab, drawerState, showDialog)() }, drawerState = drawerState) {
        // The wrappers drop the navigation callbacks' Any results. TabSelectAction gets the same
        // scope and drawer state as the sheet.
        NavStateContent(tab, enabled, { toConnectingEld() }, TabSelectAction(scope, drawerState), { toLogin() }, showDialog)()
    }
}
