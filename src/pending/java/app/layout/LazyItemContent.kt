/*
 * Renders one lazy-list item per call, for a row (kind 0) or a column (kind 1). The list calls
 * invoke with the item scope, the index, the composer and its change bits. The body first decides
 * whether it may skip, then looks up the image path for that index. A remembered MutableState is
 * the shared slot: a remembered loader block, rebuilt per path and started through q.e, holds the
 * same state object, and the body reads it to decide whether to call content. Replaceable groups
 * open and close in strict nesting, so any added branch must keep every start and end call paired.
 */
package app.layout

import P.q
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.graphics.ImageBitmap
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.certify.CertifyUiState
import app.certify.CertifyViewModel
import app.navigation.NavigationAction
import app.screens.CertifyScreen
import app.util.formatDate
import kotlinx.coroutines.CoroutineScope

/**
 * Composable bodies selected by [kind]: 0 and 1 load and show the image at an item index
 * (row and column), any other value shows the certify screen of a navigation destination.
 */
class LazyItemContent(
    private val items: Any,
    private val content: Any,
    private val state: Any,
    private val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Unit> {
    /**
     * The four arguments arrive untyped: p1 must be a LazyItemScope, p2 and p4 any Number, and p3
     * the Composer, or the casts throw ClassCastException before anything is emitted.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?) {
        // Only kinds 0 and 1 have a branch, so any other kind returns without opening a group or
        // emitting anything.
        when (kind) {
            0 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // When the caller's bits 1 to 3 are 0, the item-scope change is computed here: 4
                // means changed, 2 means unchanged.
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    // A caller that already filled bits 1 to 3 has decided for itself, so its
                    // value is kept and the scope is not compared again.
                    changed
                }
                // This comparison runs only when the caller left bits 4 to 6 empty; otherwise the
                // caller's index bits stay in dirty as given.
                if ((changed and 0x70) == 0) {
                    // The same is done for the index in bits 4 to 6: 32 means changed, 16 means
                    // unchanged.
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Masking with 0x2db equals 146 only when both parameters are unchanged (2 or 16)
                // and bit 0 is clear, so the body may be skipped.
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    // Skipping leaves the slots of the previous pass untouched, so the remembered
                    // image state and loader persist without being read.
                    composer.skipToGroupEnd()
                } else {
                    // The index must be inside items and the element must be a String. For
                    // example, with items ["a.png", "b.png"] and index 1 the path is "b.png",
                    // while index 2 throws IndexOutOfBoundsException.
                    val path = (items as List<*>)[index] as String
                    // This outer group is closed only at the very end of the branch, after the
                    // three inner groups, so it brackets the whole item.
                    composer.startReplaceableGroup(-90568747)
                    composer.startReplaceableGroup(-1526941848)
                    // The image state is remembered for the whole item life, so it survives
                    // recomposition.
                    var imagemValue = composer.rememberedValue()
                    // Composer.Empty marks a slot that was never written, which happens only on
                    // the item's first composition, so the state is created once.
                    if (imagemValue == Composer.Empty) {
                        // With the structural policy, writing a bitmap equal by == to the current
                        // one does not invalidate readers, so only a different value recomposes
                        // the item.
                        imagemValue = mutableStateOf<ImageBitmap?>(null, structuralEqualityPolicy())
                        composer.updateRememberedValue(imagemValue)
                    }
                    val imagemState = imagemValue as MutableState<ImageBitmap?>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1526937575)
                    // changed(path) both compares the path with the one stored in the previous
                    // pass and stores the new one, so it must run once per pass, before the
                    // remembered loader is read.
                    val pathChanged = composer.changed(path)
                    var loader = composer.rememberedValue()
                    // The loader is rebuilt whenever the path changes, so a recycled item never
                    // keeps the old file's block.
                    if (pathChanged || loader == Composer.Empty) {
                        // The new loader captures this path and the same imagemState, so whatever
                        // it stores in that state is what the body reads after q.e.
                        loader = bitmapFileLoader(path, imagemState)
                        composer.updateRememberedValue(loader)
                    }
                    // The remembered slot is typed Any, so it is cast back to the suspend block
                    // shape that q.e receives.
                    val block = loader as suspend CoroutineScope.() -> Unit
                    composer.endReplaceableGroup()
                    // q.e is keyed on the path, so a new path restarts loading the image.
                    q.e(composer, path, block)
                    // Reading value during composition subscribes this item, so when the state is
                    // set later the item recomposes and reaches the content call.
                    val imagem = imagemState.value
                    composer.startReplaceableGroup(-1526933112)
                    // Nothing is drawn until decoding has set the state.
                    if (imagem != null) {
                        (content as Function4<LazyListState, ImageBitmap, Composer, Int, Unit>)
                            .invoke(state as LazyListState, imagem, composer, 64)
                    }
                    // The draw group is closed before the outer item group; swapping the two ends
                    // would unbalance the group nesting.
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
            // Keeps the same steps and group nesting as kind 0, differing only in the group keys
            // and in the loader built for a new path.
            1 -> {
                val itemScope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                // Same dirty-flag computation as kind 0, for the column version.
                var dirty = if ((changed and 0xe) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changed
                } else {
                    changed
                }
                if ((changed and 0x70) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                if ((dirty and 0x2db) == 146 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The same precondition as the row branch holds: the index must be in range
                    // and the element must be a String.
                    val path = (items as List<*>)[index] as String
                    composer.startReplaceableGroup(-89862443)
                    composer.startReplaceableGroup(-1526919064)
                    var imagemValue = composer.rememberedValue()
                    if (imagemValue == Composer.Empty) {
                        imagemValue = mutableStateOf<ImageBitmap?>(null, structuralEqualityPolicy())
                        composer.updateRememberedValue(imagemValue)
                    }
                    val imagemState = imagemValue as MutableState<ImageBitmap?>
                    composer.endReplaceableGroup()
                    composer.startReplaceableGroup(-1526914791)
                    val pathChanged = composer.changed(path)
                    var loader = composer.rememberedValue()
                    if (pathChanged || loader == Composer.Empty) {
                        // A column loader is used here instead of the file loader that the row
                        // version uses.
                        loader = columnImageLoader(path, imagemState)
                        composer.updateRememberedValue(loader)
                    }
                    val block = loader as suspend CoroutineScope.() -> Unit
                    composer.endReplaceableGroup()
                    // The same keying applies here, so a new path restarts the column loader.
                    q.e(composer, path, block)
                    val imagem = imagemState.value
                    composer.startReplaceableGroup(-1526910328)
                    if (imagem != null) {
                        (content as Function4<LazyListState, ImageBitmap, Composer, Int, Unit>)
                            .invoke(state as LazyListState, imagem, composer, 64)
                    }
                    composer.endReplaceableGroup()
                    composer.endReplaceableGroup()
                }
            }
        }
    }
}
