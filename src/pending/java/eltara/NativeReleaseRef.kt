/*
 * Wraps each native pointer holder in a phantom reference and copies out the raw pointer and its
 * released flag, because a phantom reference never returns its referent. Every instance links
 * itself at the head of one global doubly linked list, guarded by the releaseHead monitor. release
 * frees the native pointer under the release lock, then unlinks the node under the list monitor.
 */
package eltara

import converters.RealmValueConverter
import io.realm.kotlin.internal.interop.LongPointerWrapper
import io.realm.kotlin.internal.interop.realmcJNI
import java.lang.ref.PhantomReference
import java.lang.ref.ReferenceQueue
import java.util.concurrent.atomic.AtomicBoolean

internal class NativeReleaseRef(referent: LongPointerWrapper, queue: ReferenceQueue<LongPointerWrapper>): PhantomReference<LongPointerWrapper>(referent, queue) {
    val lock = ReleaseLock
    val pointer: Long = referent.ptr
    val released: AtomicBoolean = referent.released

    var previous: NativeReleaseRef? = null
    var next: NativeReleaseRef? = null

    init {
        // Insert this reference at the head of the shared doubly linked list
        synchronized(releaseHead) {
            previous = null
            next = releaseHead.head
            if (next != null) {
                next!!.previous = this
            }
            releaseHead.head = this
        }
    }

    fun release() {
        synchronized(lock) {
            // compareAndSet lets the native release run at most once per flag. A repeated call
            // skips it, but the unlink below still runs.
            if (released.compareAndSet(false, true)) {
                realmcJNI.realm_release(pointer)
            }
        }

        synchronized(releaseHead) {
            val nextLocal = next
            val previousLocal = previous

            next = null
            previous = null

            // With no previous node this node may be the head; only then does the head move to its successor.
            if (previousLocal != null) {
                previousLocal.next = nextLocal
            } else if (releaseHead.head === this) {
                releaseHead.head = nextLocal
            }

            if (nextLocal != null) {
                nextLocal.previous = previousLocal
            }
        }
    }

    companion object {
        /**
         * Shared by all instances, both as the list's head holder and as the monitor for every
         * link change.
         */
        val releaseHead = RealmValueConverter(9, false)
    }
}
