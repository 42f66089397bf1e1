/*
 * Closes four slot states and turns their failures into one exception. It also holds six volatile
 * long counters, each bound to an atomic field updater by name.
 */
package app.io

import java.io.Closeable
import java.util.concurrent.atomic.AtomicLongFieldUpdater
import providers.ChannelProvider
import slots.Slot
import slots.SlotState

/**
 * Closes its slots one after another and rethrows the first failure,
 * with the later failures added to it as suppressed.
 */
class MultiCloser(
    provider: ChannelProvider,
) : Closeable {

    // The counters keep these names because the updaters below look them up by name.
    @Volatile
    @JvmField
    var r: Long = 0L

    @Volatile
    @JvmField
    var s: Long = 0L
    @Volatile
    @JvmField
    var t: Long = 0L
    @Volatile
    @JvmField
    var u: Long = 0L

    @Volatile
    @JvmField
    var v: Long = 0L

    @Volatile
    @JvmField
    var w: Long = 0L

    private val firstSlot: Slot = Slot.CREATED
    private val secondSlot: Slot = Slot.CREATED
    private val read: SlotState = SlotState.WAITING
    private val write: SlotState = SlotState.WAITING
    private val flush: SlotState = SlotState.WAITING
    private val close: SlotState = SlotState.WAITING
    private val getReadyAction: SlotState = SlotState.IDLE
    private val closed: SlotState = SlotState.IDLE
    private val channelList: Slot = Slot.CREATED

    init {
        // The `!!` makes construction throw NullPointerException when the provider returns no
        // channel, and the channel itself is not kept.
        provider.channel()!!
    }

    override fun close() {
        // runCatching lets every closeSlot run even after an earlier one throws, in the order
        // read, write, close, flush.
        val throwables = listOf(read, write, close, flush).mapNotNull { slot ->
            runCatching { slot.closeSlot() }.exceptionOrNull()
        }
        // For example, if write and flush fail, the write exception is thrown with the flush
        // exception suppressed; with no failure, nothing is thrown.
        throwables.firstOrNull()?.apply {
            throwables.drop(1).forEach(this::addSuppressed)
            throw this
        }
    }

    private companion object {
        private val sUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "s")
        private val tUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "t")
        private val uUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "u")
        private val vUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "v")
        private val wUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "w")
        private val rUpdater: AtomicLongFieldUpdater<MultiCloser> = AtomicLongFieldUpdater.newUpdater(MultiCloser::class.java, "r")
    }
}
