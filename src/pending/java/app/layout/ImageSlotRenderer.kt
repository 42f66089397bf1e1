/*
 * Holds the arguments of one of three composable calls and replays that call when invoked: an
 * image item, a call taking a cache key and a content callback, or a screen-model view. Each
 * public constructor fixes the branch and stores its two typed arguments in the untyped source and
 * action fields, which invoke casts back.
 */
package app.layout

import E0.A_2
import M.s1_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.images.ImageItem
import app.images.ModelContent
import app.ui.ScreenModel

class ImageSlotRenderer private constructor(
    private val branch: Int,
    private val cacheKey: Long,
    private val source: Any,
    private val action: Any,
    private val flagsA: Int,
    private val flagsB: Int,
) : ContentCallback {
    constructor(cacheKey: Long, textStyle: A_2, content: Function2<*, *, *>, flagsA: Int, flagsB: Int) :
        this(1, cacheKey, textStyle, content, flagsA, flagsB)

    constructor(model: ScreenModel, cacheKey: Long, modifier: Modifier, flagsA: Int, flagsB: Int) :
        this(2, cacheKey, model, modifier, flagsA, flagsB)

    constructor(image: ImageBitmap, lazyState: LazyListState, cacheKey: Long, flagsA: Int, flagsB: Int) :
        this(0, cacheKey, image, lazyState, flagsA, flagsB)

    /**
     * The changed argument is ignored. The stored flagsA, with bit 0 set, goes through
     * updateChangedFlags, and flagsB is passed unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (branch) {
            // Branch 0 comes only from the ImageBitmap constructor, so these casts match what it
            // stored.
            0 -> {
                ImageItem(
                    source as ImageBitmap,
                    action as LazyListState,
                    cacheKey,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
            1 -> {
                s1_2.b(
                    cacheKey,
                    source as A_2,
                    action as Function2<*, *, *>,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
            else -> {
                // The else covers branch 2, which comes from the ScreenModel constructor.
                ModelContent(
                    source as ScreenModel,
                    cacheKey,
                    action as Modifier,
                    composer,
                    updateChangedFlags(flagsA or 1),
                    flagsB,
                )
            }
        }
    }
}
