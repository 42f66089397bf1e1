/*
 * Replays one StreamImageContentList call over an input stream, keeping the stream, layout,
 * placeholder and both callbacks as fields.
 */
package app.layout

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import app.images.StreamImageContentList
import java.io.InputStream
import z.f_2

/**
 * onContent has the same shape as ImageLazyItem, so an ImageLazyItem fits as the per-image body;
 * onSuccess is passed alongside it.
 */
class StreamImageRenderer(
    private val stream: InputStream,
    private val scope: Modifier,
    private val key: Long,
    private val placeholder: ImagePlaceholder,
    private val loader: f_2,
    private val onSuccess: Function3<*, *, *, *>,
    private val onContent: Function4<LazyListState, ImageBitmap, Composer, Int, Unit>,
    private val flags: Int,
    private val extraFlags: Int,
) : ContentCallback {
    override fun invoke(composer: Composer, changed: Int) {
        // As in the other renderers, changed is ignored and flags gets bit 0 set before
        // updateChangedFlags.
        StreamImageContentList(
            stream,
            scope,
            key,
            placeholder,
            loader,
            onSuccess,
            onContent,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
