/*
 * Returns a coroutine block that decodes the file at path and stores the result in bitmapState; an
 * unreadable or undecodable file leaves null there.
 */
package app.layout

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import kotlinx.coroutines.CoroutineScope

fun bitmapFileLoader(
    path: String,
    bitmapState: MutableState<ImageBitmap?>,
): suspend CoroutineScope.() -> Unit = {
    val bitmap: Bitmap? = BitmapFactory.decodeFile(path)
    bitmapState.value = bitmap?.asImageBitmap()
}
