/*
 * Feeds a lazy list one item per string in a snapshot list. ListItemHandler supplies the content
 * types and LazyItemContent supplies the item bodies.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.graphics.ImageBitmap

/** Adds one image item per entry of [items] to a lazy row ([kind] 0) or lazy column. */
class LazyListBuilder(
    private val items: SnapshotStateList<String>,
    private val content: Function4<LazyListState, ImageBitmap, Composer, Int, Unit>,
    private val state: LazyListState,
    private val kind: Int,
) : Function1<LazyListScope, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(lazy: LazyListScope) {
        // Both branches are the same except for the kind, 0 or 1, passed to ListItemHandler and
        // LazyItemContent.
        when (kind) {
            0 -> {
                // The count is items.size at the moment this scope runs; with three strings the
                // list gets indexes 0 to 2.
                val count = items.size
                val contentType: Function1<Any?, Any?> = ListItemHandler(0, items)
                val itemContent = LazyItemContent(items, content, state, 0)
                // A null key makes the lazy list identify items by position, and ListItemHandler
                // returns null as the content type for every index.
                lazy.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
            else -> {
                val count = items.size
                val contentType: Function1<Any?, Any?> = ListItemHandler(1, items)
                val itemContent = LazyItemContent(items, content, state, 1)
                lazy.items(
                    count,
                    null,
                    contentType,
                    composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit,
                )
            }
        }
    }
}
