/*
 * Stores every argument of one ImageList call and repeats that call each time it is invoked with a
 * composer.
 */
package app.layout

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.images.ImageList
import z.f_2

class LoadedImageRenderer(
    private val mode: Int,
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
        // The incoming changed value is unused. flags, with bit 0 set, passes through
        // updateChangedFlags, while extraFlags goes on as given.
        ImageList(
            mode,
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
