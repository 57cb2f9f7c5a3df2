/*
 * Builds a new RequestSync on each get() call. It uses the session storage, task queue and
 * executor service resolved from the three injected providers, casting the queue value before use.
 */
package app.pdfviewer.core;

import app.ui.split.ExecutorProvider;

import helpcenter.SessionStorage;

import java.util.concurrent.ExecutorService;

import javax.inject.Provider;

public final class RequestStoreProvider implements Provider {
	public final Provider<SessionStorage> settingsProvider;
	public final Provider<RequestSync.TaskQueue> taskProvider;
	public final Provider<ExecutorService> executorProvider;

	@Override
	public final Object get() {
		SessionStorage storage = settingsProvider.get();
    Object queueValue = taskProvider.get();
    ExecutorService executorService = executorProvider.get();
    RequestSync.TaskQueue queue = (RequestSync.TaskQueue) queueValue;
    return new RequestSync(storage, queue, executorService);
	}

	public RequestStoreProvider(Provider settingsProvider,
			Provider taskProvider,
			ExecutorProvider executorProvider) {
		this.settingsProvider = settingsProvider;
		this.taskProvider = taskProvider;
		this.executorProvider = executorProvider;
	}
}
