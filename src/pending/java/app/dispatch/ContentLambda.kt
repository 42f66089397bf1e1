/*
 * A two-argument composable callback that calls the list render again with the sixteen values
 * captured at construction. The only new inputs are the Composer it receives and two recomputed
 * change-flag values.
 */
package app.dispatch

import app.continuation.HorizontalSpacing
import app.continuation.SyncContinuation
import app.continuation.VerticalSpacing
import app.dispatch3.Composer
import app.dispatch3.RecomposeKt
import app.lists.DpConverter
import app.scroll.FlingSpec
import app.ui.HorizontalAlign
import app.ui.ModifierChain
import app.ui.VerticalAlign
import kotlin.jvm.internal.Lambda

/** Composes the list content again with the arguments it was first called with. */
class ContentLambda(
    val layoutState: ModifierChain,
    val parentHost: ContentHost,
    val nodeSpecValue: SyncContinuation,
    val isEnabled: Boolean,
    val isFocused: Boolean,
    val scroll: FlingSpec,
    val isReverse: Boolean,
    val itemIndex: Int,
    val arrangementSpec: HorizontalAlign,
    val arrangementValue: VerticalSpacing,
    val scrollSpecValue: VerticalAlign,
    val measureSpecValue: HorizontalSpacing,
    val contentValue: Function1<*, *>,
    val changedBitsValue: Int,
    val changedBitsExtraValue: Int,
    val changedBitsLastValue: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(arg1: Composer, arg2: Int) {
        // Only the first set of bits gets 0x1 ORed in before updateChangedFlags; for example, 0x4
        // becomes 0x5 and 0x5 stays 0x5.
        val j = RecomposeKt.updateChangedFlags(changedBitsValue or 0x1,)
        val l = RecomposeKt.updateChangedFlags(changedBitsExtraValue,)
        // The composer goes between the content function and the two recomputed flag values, and
        // changedBitsLastValue is passed through unchanged.
        DpConverter.renderList(layoutState, parentHost, nodeSpecValue, isEnabled, isFocused, scroll, isReverse, itemIndex, arrangementSpec, arrangementValue, scrollSpecValue, measureSpecValue, contentValue, arg1, j, l, changedBitsLastValue)
    }
}
