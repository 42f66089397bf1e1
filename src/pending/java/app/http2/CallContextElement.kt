/*
 * Wraps a CoroutineContext as a context element; its companion key lets a context hold at most
 * one.
 */
package app.http2

import kotlin.coroutines.CoroutineContext

internal class CallContextElement(
    val callContext: CoroutineContext,
) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<CallContextElement>
}
