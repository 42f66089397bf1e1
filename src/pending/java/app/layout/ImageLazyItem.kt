/*
 * Calls ImageItem for one lazy-list entry with a fixed key.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.ImageBitmap
import app.images.ImageItem

class ImageLazyItem(
    private val key: Long,
) : Function4<LazyListState, ImageBitmap, Composer, Int, Unit> {
    override fun invoke(lazyState: LazyListState, imagem: ImageBitmap, composer: Composer, changedFlags: Int) {
        // Moves flag bits 1–3 up to bits 4–6: an incoming 6 becomes 48, and then 56 after the or 8
        // below.
        val changed = (changedFlags shl 3) and 0x70
        ImageItem(imagem, lazyState, key, composer, changed or 8, 0)
    }
}
