package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.cognito.serialization.AppUtils
import app.dispatch.FlagCallbackAction
import app.dispatch2.TabSelectAction
import app.navigation.Screen as TabState
import app.rules.RulesScreen
import app.eventlog.eventLogRoute
import app.account.ui.AccountScreen

/**
 * The tabs of this body that the app shows so far: 3, DVIR, 4, Rules, and 5, Account. The others, and the
 * dialog over them, wait in src/pending; their tabs show nothing yet.
 */
class NavStateContent(
    val state: MutableState<TabState>,
    val enabled: Boolean,
    val onClick: () -> Unit,
    onNavigate: TabSelectAction,
    val onBack: () -> Unit,
    val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    val onNavigate: (Boolean) -> Unit = onNavigate

    @Composable
    override fun invoke() {
        val current = (state.value)
        // Each remembered callback is recreated when its inputs change
        when (current.ordinal) {
            1 -> {
                val fn2 = remember(onNavigate, enabled) {
                    val created2 = FlagCallbackAction(onNavigate, enabled, 2)
                    created2
                }
                eventLogRoute(fn2 as () -> Unit)
            }
            3 -> {
                val fn4 = remember(onNavigate, enabled) {
                    val f2 = FlagCallbackAction(onNavigate, enabled, 4)
                    f2
                }
                AppUtils.drawerContent(fn4 as () -> Unit)
            }
            4 -> {
                val fn5 = remember(onNavigate, enabled) {
                    val f3 = FlagCallbackAction(onNavigate, enabled, 5)
                    f3
                }
                RulesScreen.RulesDrawer(fn5 as () -> Unit)
            }
            5 -> {
                val fn6 = remember(onNavigate, enabled) {
                    val f4 = FlagCallbackAction(onNavigate, enabled, 6)
                    f4
                }
                AccountScreen(fn6 as () -> Unit, null)
            }
        }
    }
}
