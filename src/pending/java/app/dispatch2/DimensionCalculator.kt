/*
 * Turns a lazy list's scroll position into a float: the index state times 500 plus the offset
 * state. Mode 0 returns that value; any other mode adds 100 when the list can still scroll
 * forward.
 */
package app.dispatch2

import app.lazylist.ListSemanticState
import app.runtime.SnapshotIntState

class DimensionCalculator(
    private val endpoint: ListSemanticState,
    private val mode: Int
) : Function0<Float> {

    override fun invoke(): Float {
        return when (this.mode) {
            0 -> {
                val M = endpoint.state
                val offset = (M.scrollPosition.offsetState as SnapshotIntState).intValue()
                ((M.scrollPosition.indexState as SnapshotIntState).intValue() * 500 + offset).toFloat()
            }
            else -> {
                val canScroll = endpoint.state.canScrollForward()
                val M = endpoint.state
                val offset = (M.scrollPosition.offsetState as SnapshotIntState).intValue()
                val t = (M.scrollPosition.indexState as SnapshotIntState).intValue() * 500 + offset
                // For example, index 3 and offset 20 give 1520, or 1620 when forward scrolling is
                // possible.
                if (canScroll) t.toFloat() + 100 else t.toFloat()
            }
        }
    }
}
