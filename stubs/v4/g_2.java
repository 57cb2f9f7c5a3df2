// Stand-in for an obfuscated class of the Box Android SDK (not served): runs Box tasks in the background and keeps the waiting/running ones by their toString(), so a caller can find a queued task.
package v4;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class g_2 extends ThreadPoolExecutor {
    /** The tasks not yet finished, by toString(). */
    public final ConcurrentHashMap<String, WeakReference<Runnable>> a = new ConcurrentHashMap<>();

    public g_2() {
        super(1, 1, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), task -> {
            Thread thread = new Thread(task, "box-tasks");
            thread.setDaemon(true);
            return thread;
        });
        allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable task) {
        a.put(task.toString(), new WeakReference<>(task));
        super.execute(task);
    }

    @Override
    protected void afterExecute(Runnable task, Throwable failure) {
        super.afterExecute(task, failure);
        a.remove(task.toString());
    }
}
