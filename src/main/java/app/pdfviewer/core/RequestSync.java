/*
 * Listener that reacts to each RequestEntry the store delivers, in two independent steps. First,
 * entries that are new, carry a request id and hold at least one message become UploadTask writes
 * on TaskQueue, which runs them one at a time on its own executor. Second, the requestInFlight
 * flag decides whether StoreRequestIdRunnable records an id mapping or RemoveRequestIdRunnable
 * drops one; both run on this class's executor and share the mapper stored under
 * request_id_mapper. RequestMapper builds RequestEntry values from store state.
 */
package app.pdfviewer.core;

import helpcenter.SessionStorage;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public final class RequestSync implements redux.Listener {
	public final SessionStorage settings;
	public final RequestMapper requestFactory;
	public final TaskQueue queue;
	public final Executor executor;
	public final AtomicBoolean requestInFlight;

	@Override
	public final void update(Object object) {
		boolean z;
		AtomicBoolean atomicBoolean;
		RequestEntry o_ = (RequestEntry) object;
		boolean isNew = o_.isNew;
		boolean hasRequestId = util.Strings.isNotEmpty(o_.requestId);
		int size = o_.request.messages.size();
		// All three must hold. For example, a new entry with id "r1" and zero messages skips the
		// upload but still goes through the mapping step below.
		z=isNew&&hasRequestId&&size>0;
		if(z) {
      TaskQueue taskQueue = this.queue;
			UploadTask uploadTask = new UploadTask(settings, o_);
			synchronized(taskQueue.pending) {
				// Keeps at most one waiting task behind the running one.
				if (taskQueue.pending.size() >= 2) {
					// Index 0 stays in the list while the runner executes it, so overwriting index
					// 1 replaces the older waiting upload with this newer entry.
					taskQueue.pending.set(1, uploadTask);
				} else {
					taskQueue.pending.add(uploadTask);
				}
				// Only the caller that flips draining from false to true starts a runner. Because
				// the runner clears the flag inside the same lock, a task added as the runner
				// finishes always gets a new runner.
				boolean compareAndSet = taskQueue.draining.compareAndSet(false, true);
				if (compareAndSet) {
					Executor executor = taskQueue.executor;
					TaskQueue.QueueRunner queueRunner = taskQueue.new QueueRunner();
					executor.execute(queueRunner);
				}
			}
		}
		atomicBoolean = this.requestInFlight;
		boolean inFlight = atomicBoolean.get();
		Executor exec = this.executor;
    // When no mapping is in flight, a mapping is scheduled if both ids are present or messages
    // exist. Only the both-ids case sets the flag, which blocks further mappings until a removal
    // clears it.
    if (!inFlight) {
      RequestData data = o_.request;
      String externalId = data.externalId;
      String requestId_2 = data.requestId;
      boolean hasMessages = o_.request.messages.size() > 0;
      boolean hasBothIds = false;
      boolean bothIdsPresent = util.Strings.isNotEmpty(externalId) && util.Strings.isNotEmpty(requestId_2);
      if (bothIdsPresent) {
        hasBothIds = true;
			}
      if (hasBothIds || hasMessages) {
				if (hasBothIds) {
					atomicBoolean.set(true);
				}
				Runnable runnable = new StoreRequestIdRunnable(this, hasBothIds, externalId, requestId_2);
				exec.execute(runnable);
			}
    } else {
			// While a mapping is in flight, an entry whose message list is empty schedules removal
			// of its request id.
			boolean noMessages = util.Lists.isEmpty(o_.request.messages);
			if (noMessages) {
				Runnable runnable = new RemoveRequestIdRunnable(this, o_);
				exec.execute(runnable);
			}
		}
	}

	public RequestSync(SessionStorage storage, TaskQueue queue, ExecutorService executor) {
    this.requestInFlight = new AtomicBoolean(false);
    this.settings = storage;
    this.requestFactory = new RequestMapper();
    this.queue = queue;
    this.executor = executor;
	}

	/**
	 * Unit of work run by TaskQueue. Any exception it throws is swallowed by the runner.
	 */
	public interface Task {
		void execute();
	}

	/**
	 * Writes the whole entry into session storage under the entry's request id as key.
	 */
	public static final class UploadTask implements Task {
		public final SessionStorage settings;
		public final RequestEntry request;

		@Override
		public final void execute() {
			RequestEntry entry = request;
			String requestId = entry.requestId;
			SessionStorage settings_ = settings;
			settings_.put(entry, requestId);
		}

		public UploadTask(SessionStorage storage, RequestEntry entry) {
			this.settings = storage;
			this.request = entry;
		}
	}

	public static final class TaskQueue {
		public final Executor executor;
		public final ArrayList pending;
		public final AtomicBoolean draining;

		public final class QueueRunner implements Runnable {
			@Override
			public final void run() {
				// Loops until the list is empty, taking the head each time. The task is read but
				// not removed here, so its index 0 stays reserved while it runs.
				while (true) {
					Task task;
					synchronized (pending) {
						if (pending.size() <= 0) {
							draining.set(false);
							return;
						}
						task = (Task) pending.get(0);
					}
					if (task != null) {
						try {
							task.execute();
						} catch (Exception ignored) { }
						finally {
							synchronized (pending) {
								pending.remove(task);
							}
						}
					}
				}
			}
		}

		public TaskQueue(ExecutorService executor) {
			// Initial capacity 2 matches the running task plus at most one waiting task that
			// update allows.
			this.pending = new ArrayList(2);
			this.draining = new AtomicBoolean(false);
			this.executor = executor;
		}
	}

	public static final class RequestMapper implements redux.StateSelector {
		@Override
		public final Object selectData(app.pdfviewer.core.State state) {
			RequestData data = RequestData.from(state);
			LoadingState loading = state.getState(LoadingState.class);
			boolean isNew;
			// Without a LoadingState in the store, a default instance's status decides isNew.
			if(loading==null) isNew = new LoadingState().status == 2;
			else isNew = loading.status == 2;
			new Date();
			return new RequestEntry(data.requestId, data, isNew);
		}
	}

	public static final class RequestIdMapper {
		public final HashMap requestIds;
		public final HashMap requestsById;

		public RequestIdMapper() {
			this.requestIds = new HashMap();
			this.requestsById = new HashMap();
		}

		/**
		 * True only when the id is a key whose value is non-empty, so an entry stored as "" counts
		 * as unmapped.
		 */
		public final boolean hasMappedId(String obj) {
			HashMap hashMap = requestIds;
			return hashMap.containsKey(obj) && util.Strings.isNotEmpty((String) hashMap.get(obj));
		}
	}

	public static final class RequestEntry {
		/**
		 * requestId and isNew are transient, so serializers that honor the modifier persist only
		 * the RequestData.
		 */
		public final transient String requestId;
		public final RequestData request;
		public final transient boolean isNew;

		public RequestEntry(String str, RequestData data, boolean z) {
			this.requestId = str;
			this.request = data;
			this.isNew = z;
		}
	}
}
