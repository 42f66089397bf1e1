/*
 * Renders one tab's screen plus an optional logout dialog. The ordinal of state.value picks the
 * screen, 0 to 6, and each screen gets a FlagCallbackAction remembered over onNavigate, enabled
 * and a per-tab code; an ordinal above 6 draws no screen. Tab 6 also gets a ThunkWrapper over
 * onBack. Separately, while showDialog is true the dialog is drawn, and its dismiss callback is a
 * FlagSetterAction with case 0 that sets showDialog to false, so the dialog leaves on the next
 * recomposition.
 */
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
import app.ui.DashboardScreen
import app.adapters.LogoutDialogContent
import app.adapters.ThunkWrapper
import app.label.LabelKt
import app.input.InputForm

/**
 * The tabs of this body that the app shows so far: 0, Main, 1, Logs, 2, Dot Inspection, 3, DVIR, 4, Rules, 5, Account, and 6, Co-Driver,
 * with the Log Out dialog over them. The others wait in src/pending; their tabs show nothing yet.
 */
class NavStateContent(
    val state: MutableState<TabState>,
    val enabled: Boolean,
    val onClick: () -> Unit,
    onNavigate: TabSelectAction,
    val onBack: () -> Unit,
    val showDialog: MutableState<Boolean>
) : @Composable () -> Unit {
    /**
     * Compiles only because TabSelectAction is a (Boolean) -> Unit; the stored value is the same
     * object, used below both as remember key and as callback.
     */
    val onNavigate: (Boolean) -> Unit = onNavigate

    @Composable
    override fun invoke() {
        // Reading state.value subscribes this composable, so a tab change re-runs invoke and
        // switches branch.
        val current = (state.value)
        // Each remembered callback is recreated when its inputs change
        when (current.ordinal) {
            0 -> {
                // The last argument is the tab code, one above the ordinal: Main (0) passes 1,
                // Co-Driver (6) passes 7.
                val fn = remember(onNavigate, enabled) {
                    val created = FlagCallbackAction(onNavigate, enabled, 1)
                    created
                }
                DashboardScreen(onClick, fn as () -> Unit)
            }
            1 -> {
                val fn2 = remember(onNavigate, enabled) {
                    val created2 = FlagCallbackAction(onNavigate, enabled, 2)
                    created2
                }
                eventLogRoute(fn2 as () -> Unit)
            }
            2 -> {
                val fn3 = remember(onNavigate, enabled) {
                    val f = FlagCallbackAction(onNavigate, enabled, 3)
                    f
                }
                InputForm(fn3 as () -> Unit)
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
            6 -> {
                val fn7 = remember(onNavigate, enabled) {
                    val f5 = FlagCallbackAction(onNavigate, enabled, 7)
                    f5
                }
                // Keyed only on onBack, the one input this wrapper takes; code 2 here differs from
                // code 3 in the dialog.
                val fn8 = remember(onBack) {
                    val f6 = ThunkWrapper(2, onBack)
                    f6
                }
                LabelKt.LabeledButton(fn7 as () -> Unit, fn8 as () -> Unit)
            }
        }
        // Drawn after the when, so the dialog lies over whichever tab screen is showing.
        if (showDialog.value) {
            val dismiss = remember(onBack) {
                val f7 = ThunkWrapper(3, onBack)
                f7
            }
            val rememberedLambda = remember {
                FlagSetterAction(showDialog, 0)
            }
            LogoutDialogContent(onLogout = dismiss as () -> Unit, onDismiss = rememberedLambda as () -> Unit)
        }
    }
}
