/*
 * Fans one result or one failure out to every callback in a synchronized set, then empties the
 * set. Each callback registered before a call is therefore notified once and must be added again
 * for the next call.
 */
package helpcenter;

import callbacks.Failure;
import callbacks.ResultCallback;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class BroadcastCallback<T> extends android.support.v4.media.a_2<T> {

	public final Set<ResultCallback<T>> callbacks = Collections
			.synchronizedSet(new HashSet<ResultCallback<T>>());

	@Override
	public final void B(T result) {
		for (ResultCallback<T> callback : callbacks) {
			callback.B(result);
		}
		callbacks.clear();
	}

	@Override
	public final void u(Failure error) {
		for (ResultCallback<T> callback : callbacks) {
			callback.u(error);
		}
		callbacks.clear();
	}
}
