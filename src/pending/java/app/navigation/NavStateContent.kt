package app.navigation

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.adapters.ThunkWrapper
import coroutines.AlertRepository
import app.cognito.serialization.AppUtils
import app.dialogs.ComposeHelpers
import app.dispatch.FlagCallbackAction
import app.dispatch2.TabSelectAction
import app.input.InputFormKt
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
    val onNavigate: (Boolean) -> Unit = onNavigate

    override fun invoke(composerf: Composer, changed: Int) {
        // No changed inputs and a skipping composer mean the previous output is reused unchanged.
        if ((changed and 0xB) == 2 && composerf.skipping) {
            composerf.skipToGroupEnd()
            return
        }
        val current = (state.value)
        // Each remembered callback is recreated when its inputs change
        when (current.ordinal) {
            0 -> {
                composerf.startReplaceableGroup(-2092716855)
                composerf.startReplaceableGroup(-2092715553)
                // Either input changing rebuilds the callback; otherwise the cached instance is
                // kept so children can skip.
                val spark = composerf.changed(onNavigate) or composerf.changed(enabled)
                val remembered = composerf.rememberedValue()
                // Composer.Empty marks the first composition, when nothing has been remembered
                // yet.
                val fn = if (spark || remembered == Composer.Empty) {
                    // The third argument tells FlagCallbackAction which tab it belongs to, 1 to 7
                    // matching ordinals 0 to 6.
                    val created = FlagCallbackAction(onNavigate, enabled, 1)
                    composerf.updateRememberedValue(created)
                    created
                } else remembered
                composerf.endReplaceableGroup()
                AlertRepository.invoke(enabled, onClick, fn as () -> Unit, composerf, 0)
                composerf.endReplaceableGroup()
            }
            2 -> {
                composerf.startReplaceableGroup(-2092710772)
                composerf.startReplaceableGroup(-2092710338)
                val spark3 = composerf.changed(onNavigate) or composerf.changed(enabled)
                val rememberedval2 = composerf.rememberedValue()
                val fn3 = if (spark3 || rememberedval2 == Composer.Empty) {
                    val f = FlagCallbackAction(onNavigate, enabled, 3)
                    composerf.updateRememberedValue(f)
                    f
                } else rememberedval2
                composerf.endReplaceableGroup()
                InputFormKt.InputForm(fn3 as () -> Unit, composerf, 0)
                composerf.endReplaceableGroup()
            }
            6 -> {
                composerf.startReplaceableGroup(-2092699980)
                composerf.startReplaceableGroup(-2092699170)
                val spark7 = composerf.changed(onNavigate) or composerf.changed(enabled)
                val rememberedval6 = composerf.rememberedValue()
                val fn7 = if (spark7 || rememberedval6 == Composer.Empty) {
                    val f5 = FlagCallbackAction(onNavigate, enabled, 7)
                    composerf.updateRememberedValue(f5)
                    f5
                } else rememberedval6
                composerf.endReplaceableGroup()
                // This tab needs a second remembered callback, for back, kept in its own group so
                // each slot is keyed separately.
                composerf.startReplaceableGroup(-2092697966)
                val spark8 = composerf.changed(onBack)
                val rememberedval7 = composerf.rememberedValue()
                val fn8 = if (spark8 || rememberedval7 == Composer.Empty) {
                    val f6 = ThunkWrapper(2, onBack)
                    composerf.updateRememberedValue(f6)
                    f6
                } else rememberedval7
                composerf.endReplaceableGroup()
                LabelKt.LabeledButton(fn7 as () -> Unit, fn8 as () -> Unit, null, composerf, 0, 4)
                composerf.endReplaceableGroup()
            }
            else -> {
                // Unknown ordinals emit an empty group so the slot structure stays consistent.
                composerf.startReplaceableGroup(-449103138)
                composerf.endReplaceableGroup()
            }
        }
        // The dialog group is emitted only while the flag is true, so its remembered callbacks are
        // dropped when it closes.
        if (showDialog.value) {
            composerf.startReplaceableGroup(-2092692078)
            val spark9 = composerf.changed(onBack)
            val rememberedval8 = composerf.rememberedValue()
            val dismiss = if (spark9 || rememberedval8 == Composer.Empty) {
                val f7 = ThunkWrapper(3, onBack)
                composerf.updateRememberedValue(f7)
                f7
            } else rememberedval8
            // Remembered once with no inputs: the setter closes over the same showDialog state for
            // the whole lifetime.
            var rememberedLambda = b2.g_2.g(-2092694136, composerf, false)
            if (rememberedLambda == Composer.Empty) {
                // Code 0 sets showDialog to false, which closes the dialog.
                rememberedLambda = FlagSetterAction(showDialog, 0)
                composerf.updateRememberedValue(rememberedLambda)
            }
            composerf.endReplaceableGroup()
            ComposeHelpers.dialog(null, dismiss as () -> Unit, rememberedLambda as () -> Unit, composerf, 384, 1)
        }
    }
}
