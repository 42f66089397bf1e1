package app.executor;

import core.Base;

import java.util.concurrent.Executors;

public final class ExecutorHolder extends Base {

    /**
     * Volatile so a thread that reads a non-null value on the fast path also sees a fully built
     * holder.
     */
    public static volatile ExecutorHolder instance;

    public final Object lock;

    public ExecutorHolder(int mode) {
        switch (mode) {
            case 1:
                // mode 1: plain lock object plus a pool of four worker threads
                lock = new Object();
                Executors.newFixedThreadPool(4, new ExecutorThreadFactory());
                return;
            default:
                // other modes: the field holds a nested mode-1 instance
                lock = new ExecutorHolder(1);
                return;
        }
    }

    /**
     * Lazily creates one shared holder with double-checked locking; after the first call, callers
     * return without taking the class lock.
     */
    public static ExecutorHolder getInstance() {
        ExecutorHolder result = instance;
        if (result != null) {
            return result;
        }
        synchronized (ExecutorHolder.class) {
            // Checked again under the lock so racing first callers build only one instance.
            if (instance == null) instance = new ExecutorHolder(0);
            return instance;
        }
    }
}
