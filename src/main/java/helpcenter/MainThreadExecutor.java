/*
 * Executor that posts each task to the main thread's Handler. Tasks run asynchronously on the main
 * thread in the order they were submitted.
 */
package helpcenter;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class MainThreadExecutor implements Executor {
	public final Handler handler = new Handler(Looper.getMainLooper());

	@Override // java.util.concurrent.Executor
	public final void execute(Runnable runnable) {
		this.handler.post(runnable);
	}
}
