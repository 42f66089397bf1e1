package app.layout

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Fills [items] from [stream] on the IO dispatcher, only while the list is still empty. */
fun streamImageLoader(
    items: SnapshotStateList<String>,
    context: Context,
    stream: InputStream,
    onContent: Function3<*, *, *, *>,
): suspend CoroutineScope.() -> Unit = {
    if (items.isEmpty()) {
        // The stream is read off the main thread; addAll then runs back on the caller's context,
        // where the snapshot list is observed.
        val list = withContext(Dispatchers.IO, readStreamItems(onContent, context, stream))
        // The empty check above keeps a repeated launch from adding duplicate entries.
        items.addAll(list)
    }
}
