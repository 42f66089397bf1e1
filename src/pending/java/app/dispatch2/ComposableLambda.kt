/*
 * Fits ten different composable calls into one two-argument function shape. Each instance stores a
 * kind selector, a changed value and up to three captured values. When invoked, it casts those
 * values to the types the selected call needs and passes the Composer along. The first invoke
 * argument must be a Composer and the second a Number, or the casts throw. Every call receives
 * flags derived from changed as its last argument.
 */
package app.dispatch2

import android.support.v4.media.session.a_2
import android.view.View
import app.foundation.FoundationLayouts
import app.handles.HandleAnchor
import app.handles.HandlePosition
import app.handles.HandleState
import app.lambdas.RestartableLambda
import app.layoutui.ElementModifier
import app.layoutui.SubcomposeLayouts
import app.navhost.NavHostContent
import app.navstack.BackStackEntry
import app.node.NodeOwner
import app.popups.PopupLayouts
import app.runtime.ChangedFlags
import app.dispatch3.Composer
import app.saveable.SaveableHolder
import app.saveable.SaveableRegistry
import app.subcompose.SubcomposeState
import app.ui.UiModifier
import app.units.Density

class ComposableLambda(
    private val changed: Int,
    private val kind: Int,
    private val target: Any?,
    private val first: Any?,
    private val second: Any?
) : Function2<Any?, Any?, Unit> {

    override fun invoke(p1: Any?, p2: Any?) {
        val composer = p1 as Composer
        (p2 as Number).toInt()
        // Kind 7 sets the low bit after updating the flags, all others before.
        val c = if (kind == 7) {
            // For example, with changed 4, kind 7 passes updateChangedFlags(4) with bit 0 then
            // forced on, while other kinds pass updateChangedFlags(5).
            ChangedFlags.updateChangedFlags(changed) or 1
        } else {
            ChangedFlags.updateChangedFlags(changed or 1)
        }
        when (kind) {
            0 -> a_2.f(
                target as ContentHost,
                first as HostProperties,
                second as UiModifier,
                composer,
                c
            )
            // Kinds 1, 7 and 8 call a method on the captured target and pass first uncast; kind 7
            // passes second uncast too. The remaining kinds pass target as the first argument of a
            // separate function.
            1 -> (target as KeyedContentProvider).provideContent(
                first,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
            2 -> FoundationLayouts.contentLayout(
                target as NodeOwner,
                first as HandleState,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
            3 -> a_2.b(
                target as String,
                first as Function0<Unit>,
                second as Function0<Unit>,
                composer,
                c
            )
            4 -> PopupLayouts.handlePopup(
                target as HandlePosition,
                first as HandleAnchor,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
            5 -> a_2.g(
                target as View,
                first as Density,
                second as Function0<Unit>,
                composer,
                c
            )
            6 -> NavHostContent.localOwnersProvider(
                target as BackStackEntry,
                first as SaveableHolder,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
            7 -> (target as RestartableLambda).call(
                first,
                second,
                composer,
                c
            )
            // Any kind other than 0 through 8 is not rejected but falls through to the subcompose
            // layout case, with its casts.
            8 -> (target as SaveableRegistry).saveableContent(
                first,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
            else -> SubcomposeLayouts.layout(
                target as SubcomposeState,
                first as ElementModifier,
                second as Function2<Any?, Any?, Unit>,
                composer,
                c
            )
        }
    }
}
