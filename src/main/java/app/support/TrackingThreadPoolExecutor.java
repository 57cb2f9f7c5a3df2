/*
 * A thread pool that records each running task in runningTasks, keyed by the task's toString.
 * Entries are added in beforeExecute and removed in afterExecute. Values are weak references, so
 * the map does not keep a task reachable.
 */
package app.support;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class TrackingThreadPoolExecutor extends ThreadPoolExecutor {

    public final ConcurrentHashMap<String, WeakReference<Runnable>> runningTasks;

    public TrackingThreadPoolExecutor(int maxQueued, TimeUnit unit, LinkedBlockingQueue<Runnable> queueLinkedBlockingQueue, DefaultThreadFactory defaultThreadFactory) {
        // One core thread, up to maxQueued threads, and idle threads beyond the core end after
        // 3600 of the given unit.
        super(1, maxQueued, 3600, unit, queueLinkedBlockingQueue, defaultThreadFactory);

        this.runningTasks = new ConcurrentHashMap<>();
    }

    @Override
    public void afterExecute(Runnable r, Throwable t) {
        super.afterExecute(r, t);

        runningTasks.remove(r.toString());
    }

    @Override
    public void beforeExecute(Thread t, Runnable r) {
        super.beforeExecute(t, r);

        runningTasks.put(r.toString(), new WeakReference<>(r));
    }
}
