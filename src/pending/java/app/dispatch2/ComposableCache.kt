/*
 * Caches one composable content lambda per item key and rebuilds it when that item's index or
 * content type changes. It also answers content-type lookups, first from the cache and otherwise
 * from the item provider.
 */
package app.dispatch2

import androidx.compose.runtime.saveable.SaveableStateHolder
import app.lazy.ItemProviderLambda
import app.dispatch.LazyItemProvider
import app.runtime.internal.ComposableFunction

class ComposableCache(val stateHolder: SaveableStateHolder, itemProvider: ItemProviderLambda) {
    val itemProvider: () -> Any? = itemProvider
    val cache = LinkedHashMap<Any?, RememberedLambda>()

    fun rememberLambda(key: Any?, id: Int, qualifier: Any?): (Any?, Any?) -> Any? {
        val remembered = cache[key]

        // A hit needs the same key, index and content type; its content lambda is reused, or built
        // once and stored if it is still null.
        if (remembered != null && remembered.index == id && remembered.contentType == qualifier) {
            val content = remembered.content
            if (content != null) return content

            val fn = ComposableFunction(1403994769, true, ComposeLambda(remembered.factory, 0, remembered))
            remembered.content = fn
            return fn
        }

        // On a miss or mismatch a new RememberedLambda replaces the old entry under the same key,
        // so a key whose index moved from 3 to 4 gets fresh content.
        val r = RememberedLambda(this, id, key, qualifier)
        cache[key] = r

        val content = r.content
        if (content != null) return content

        val fn = ComposableFunction(1403994769, true, ComposeLambda(this, 0, r))
        r.content = fn
        return fn
    }

    fun lookup(key: Any?): Any? {
        if (key == null) return null

        val cached = cache[key]
        if (cached != null) return cached.contentType

        // Keys not cached yet fall back to the provider's key-to-index map; an index of -1 means
        // the key is unknown and yields null.
        val provider = itemProvider() as LazyItemProvider
        val v = provider.keyIndexMap.indexOf(key)
        return if (v != -1) provider.contentTypeAt(v) else null
    }

}
