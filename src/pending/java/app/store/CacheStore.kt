/*
 * Key-value store backed by database tables built at construction, with every KeyValueStore call
 * handed straight to those tables. The class is also a CoroutineScope whose context is the value
 * returned by H_2.d().
 */
package app.store

import Z8.H_2
import app.icons.createDatabaseTables
import app.storage.DatabaseTables
import app.storage.KeyValueStore
import app.storage.ProviderKind
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

class CacheStore : KeyValueStore, CoroutineScope {

    private val store: DatabaseTables = createDatabaseTables()
    private val scope = H_2.d()

    override fun containsKey(key: ProviderKind): Boolean = store.containsKey(key)

    override fun get(key: ProviderKind): Any? = store.get(key)

    override fun put(key: ProviderKind, value: Any) = store.put(key, value)

    /**
     * Keys come straight from the tables' map property rather than through a store method.
     */
    override fun keys(): Set<ProviderKind> = store.map.keys

    override val coroutineContext: CoroutineContext get() = scope
}
