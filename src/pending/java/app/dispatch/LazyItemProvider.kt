/*
 * Supplies a lazy list's items from an IntervalList: each absolute index is resolved to the
 * interval holding it and an offset within it, which picks the item's content, content type and
 * key. DisplayItem draws one item inside AnimatedItem.
 */
package app.dispatch

import app.animation.AnimatedItem
import app.composition.composableLambda
import app.dispatch2.ContentKey
import app.dispatch2.SaveableStateHolder
import app.dispatch3.Composer

class LazyItemProvider(
    val contentHost: ContentHost,
    val state: IntervalList,
    val contentFactory: ItemContentFactory,
    val stateHolder: SaveableStateHolder,
) {

    /**
     * Only state takes part, so providers differing just in contentHost, contentFactory or
     * stateHolder compare equal and share a hash.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LazyItemProvider && state == other.state
    }

    override fun hashCode(): Int = state.hashCode()

    fun DisplayItem(index: Int, key: Any?, composer: Composer, changed: Int) {
        composer.startRestartGroup(-462424778)
        // The final argument shifts the caller's bits into a mask and adds a constant: changed 1
        // gives (8 and 112) or 3592 = 3600.
        AnimatedItem(key, index, contentHost.hostKey, composableLambda(composer, -824725566) { inner, bits ->
            if ((bits and 11) == 2 && inner.isSkipping()) {
                inner.skipToGroupEnd()
            } else {
                val region = state.holder.findBlock(index)
                val slot = index - region.startIndex
                (region.content as IntervalContent).item.invoke(contentFactory, slot, inner, 0)
            }
        }, composer, (changed shl 3 and 112) or 3592)
        // When a scope comes back, its block becomes a RecomposeScopeAdapter whose kind 0 calls
        // DisplayItem again with this index and key.
        composer.endRestartGroup()?.let { it.block = RecomposeScopeAdapter(this, index, key, changed) }
    }

    fun getContentType(index: Int): Any? {
        val region = state.holder.findBlock(index)
        val slot = index - region.startIndex
        return (region.content as IntervalContent).type.invoke(slot)
    }

    fun getItemCount(): Int = state.holder.baseIndex

    /**
     * A key restored by stateHolder wins; next comes a non-null result of the interval's key
     * lambda, if one exists; otherwise ContentKey of the absolute index.
     */
    fun getKey(index: Int): Any {
        return stateHolder.restoredKey(index)
            ?: run {
                val region = state.holder.findBlock(index)
                val slot = index - region.startIndex
                val keyLambda = (region.content as IntervalContent).key
                keyLambda?.invoke(slot)?.let {
                    return@getKey it
                }
                ContentKey(index)
            }
    }
}
