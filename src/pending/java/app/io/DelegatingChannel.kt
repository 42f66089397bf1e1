/*
 * Wraps a Channel and answers info, close, context and transfer by calling the same method on the
 * delegate, which is also handed to ChannelBase.
 */
package app.io

import app.store.CacheStore
import base.ChannelBase
import channels.Channel
import channels.ChannelInfo
import keys.CacheKey
import kotlin.coroutines.CoroutineContext

/**
 * [Channel] implementation that forwards every call to the wrapped delegate.
 */
class DelegatingChannel(private val delegate: Channel) : ChannelBase(delegate), Channel {
    override fun info(): ChannelInfo = delegate.info()

    override fun close(): Unit = delegate.close()

    override fun context(): CoroutineContext = delegate.context()

    /**
     * Returns exactly what the delegate returns, null included.
     */
    override suspend fun transfer(store: CacheStore, key: CacheKey): Any? {
        return delegate.transfer(store, key)
    }
}
