/*
 * Replays one StreamImageList call over an input stream, passing a size value and a single content
 * callback where StreamImageRenderer takes two callbacks.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.images.StreamImageList
import java.io.InputStream
import z.f_2

class StreamImageSizedRenderer(
    private val stream: InputStream,
    private val scope: Modifier,
    private val key: Long,
    private val size: Long,
    private val placeholder: ImagePlaceholder,
    private val loader: f_2,
    private val onContent: Function3<*, *, *, *>,
    private val flags: Int,
    private val extraFlags: Int,
) : ContentCallback {
    override fun invoke(composer: Composer, changed: Int) {
        // Ignores changed. flags, with bit 0 set, goes through updateChangedFlags, and extraFlags
        // is passed unchanged.
        StreamImageList(
            stream,
            scope,
            key,
            size,
            placeholder,
            loader,
            onContent,
            composer,
            updateChangedFlags(flags or 1),
            extraFlags,
        )
    }
}
