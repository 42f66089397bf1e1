/*
 * Adapts one composable call to a two-argument function of composer and change token, picking the
 * target by fd and passing obj and value2 as that target's two arguments. The secondary
 * constructor fixes fd at 0 for lazy item content. Every branch casts composer to ComposerImpl.
 * Most branches pass params or-ed with 1 through ComposerKt.updateChangedFlags as the callee's
 * change flags.
 */
package app.dispatch2

import app.solretix.DutyStatusGrid
import app.icons.ManagerIconsKt
import app.label.LabelKt
import app.layoutnode.LayoutFunctionsKt
import app.layoutnode.LayoutNodeRef
import app.dispatch.LazyItemProvider
import app.modifier.ComposeFunctionsKt
import app.paragraph.AppResources
import app.rules.RulesData
import app.rules.RulesScreen
import app.runtime.ComposerImpl
import app.dispatch3.ComposerKt
import app.runtime.HtmlNode
import app.runtime.ProvidedEntry
import app.runtime.internal.ComposableFunction
import app.shared.ComposeHelpersKt
import app.style.LabelStyle
import app.textfield.FunctionsKt
import app.ui.ModifierChain

class ComposeCallWrapper(
    val params: Int,
    val fd: Int,
    val obj: Any?,
    val value2: Any?
) : (Any?, Any?) -> Any? {

    /**
     * Fixes fd at 0, where params is the item argument handed to LazyItemProvider.item.
     */
    constructor(params: Int, obj: LazyItemProvider, value2: Any?) : this(params, 0, obj, value2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any?, token: Any?): Any? = when (fd) {
        // The item call is skipped only when token masked with 11 equals 2 and the composer
        // reports skipping; e.g. token 6 gives 6 and 11 = 2 and may skip, while token 3 gives 3
        // and always calls item.
        0 -> {
            composer as ComposerImpl
            val skip =
                ((token as Number).toInt() and 11) == 2 && composer.isSkipping()
            if (!skip) (obj as LazyItemProvider).item(params, value2, composer, 64)
            else composer.skipToGroupEnd()
            Unit
        }
        // Here and below the token is only cast and converted, so a non-Number token throws
        // ClassCastException while its value goes unused.
        1 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            val changed = ComposerKt.updateChangedFlags(params or 1)
            ManagerIconsKt.managerIcon(obj as String, value2 as String, composer, changed)
            Unit
        }
        2 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            FunctionsKt.inlineChildren(obj as AppResources, value2 as List<*>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        3 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            DutyStatusGrid.grid(obj as Long?, value2 as List<*>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        4 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            LabelKt.label(obj as String, value2 as LabelStyle, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        5 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            ComposeHelpersKt.lazyItems(obj as List<*>, value2 as Collection<*>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        6 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            RulesScreen.rulesScreen(obj as HtmlNode, value2 as RulesData, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        7 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            // A copy of the array is passed, so the callee does not receive the obj array itself.
            val values = (obj as Array<ProvidedEntry>).copyOf()
            ComposerKt.provideAll(values, value2 as Function2<Any?, Any?, Any?>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        8 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            ComposerKt.provideOne(obj as ProvidedEntry, value2 as Function2<Any?, Any?, Any?>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        // Unlike the other branches, 1 is or-ed into the result of updateChangedFlags rather than
        // into params before the update.
        9 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            (obj as ComposableFunction).call(value2, composer, ComposerKt.updateChangedFlags(params) or 1)
            Unit
        }
        10 -> {
            composer as ComposerImpl
            (token as Number).toInt()
            ComposeFunctionsKt.modifierContent(obj as ModifierChain, value2 as Function1<Any?, Any?>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
        else -> {
            // Any fd outside 0 to 10 lands here and lays out content, so an unexpected fd does not
            // throw.
            composer as ComposerImpl
            (token as Number).toInt()
            LayoutFunctionsKt.layoutContent(obj as LayoutNodeRef, value2 as Function2<Any?, Any?, Any?>, composer, ComposerKt.updateChangedFlags(params or 1))
            Unit
        }
    }

}
