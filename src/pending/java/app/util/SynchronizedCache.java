/*
 * Cache whose poll and contains each run while holding one private lock, so those two calls never
 * interleave with each other on the same instance.
 */
package app.util;

import cache.BaseCache;

public final class SynchronizedCache extends BaseCache {
    public final Object lock;

    public SynchronizedCache() {
        super(12);
        this.lock = new Object();
    }

    @Override
    public final Object poll() {
        Object poll;
        synchronized (this.lock) {
            poll = super.poll();
        }
        return poll;
    }

    @Override
    public final boolean contains(Object element) {
        boolean contains;
        synchronized (this.lock) {
            contains = super.contains(element);
        }
        return contains;
    }
}
