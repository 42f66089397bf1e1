package app.navigation

import kotlinx.coroutines.CoroutineScope

/**
 * Suspending action that sends Open to the store when launched.
 */
class OpenSessionCoroutine(private val store: M.S_2) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        store.open()
    }
}
