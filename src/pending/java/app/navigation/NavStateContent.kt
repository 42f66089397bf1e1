/*
 * Composable body invoked with a composer and a change mask. It returns early through
 * skipToGroupEnd when nothing changed; otherwise it reads the current TabState and branches on its
 * ordinal. Every ordinal goes to the same branch, which opens and closes one replaceable group
 * with nothing inside.
 */
package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.ThunkWrapper
import coroutines.AlertRepository
import app.cognito.serialization.AppUtils
import app.dialogs.ComposeHelpers
import app.dispatch.FlagCallbackAction
import app.dispatch2.TabSelectAction
import app.label.LabelKt
import app.rules.RulesScreen

/**
 * Renders the content for the current tab and, on top of it, the dialog while showDialog is true.
 */
class NavStateContent(
    val state: MutableState<TabState>,
    val enabled: Boolean,
    val onClick: () -> Unit,
    onNavigate: TabSelectAction,
    val onBack: () -> Unit,
    val showDialog: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    /**
     * Storing a TabSelectAction in a (Boolean) -> Unit property compiles only because
     * TabSelectAction is a subtype of that function type.
     */
    val onNavigate: (Boolean) -> Unit = onNavigate

    override fun invoke(composerf: Composer, changed: Int) {
        // No changed inputs and a skipping composer mean the previous output is reused unchanged.
        if ((changed and 0xB) == 2 && composerf.skipping) {
            composerf.skipToGroupEnd()
            return
        }
        // Reading state.value here records a snapshot read, so setting a new tab recomposes this
        // body.
        val current = (state.value)
        // Each remembered callback is recreated when its inputs change
        when (current.ordinal) {
            else -> {
                // Unknown ordinals emit an empty group so the slot structure stays consistent.
                composerf.startReplaceableGroup(-449103138)
                composerf.endReplaceableGroup()
            }
        }
    }
}
