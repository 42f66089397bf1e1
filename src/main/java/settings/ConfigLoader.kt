/*
 * Caches the loaded AwsConfig behind a mutex, so concurrent first callers wait for one load
 * instead of each running the loader.
 */
package settings

import android.content.Context
import app.result2.AwsConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/**
 * Loads the app config once, on the given dispatcher, and hands the same instance to every caller.
 */
class ConfigLoader(
    private val dispatcher: CoroutineDispatcher,
    private val context: Context,
    private val loader: (Context) -> AwsConfig,
) {
    private val mutex = Mutex()
    private var loaded: AwsConfig? = null

    suspend fun config(): AwsConfig = mutex.withLock {
        // A loader exception leaves loaded null and releases the lock, so the next call tries
        // again.
        loaded ?: withContext(dispatcher) { loader(context) }.also { loaded = it }
    }
}
