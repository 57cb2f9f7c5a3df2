/*
 * Assembles a Services object from nine injected providers. Each get call asks every provider for
 * a value in a fixed order and passes the results to the Services constructor together with
 * ClockProvider.INSTANCE, so whether two calls share instances depends on the providers. The
 * constructor only stores the providers; nothing is fetched until get runs.
 */
package app.pdfviewer.core;

import app.ui.split.ActivityComponentBuilder;
import app.ui.split.ClockProvider;
import app.ui.split.ComponentBuilderFactory;
import app.ui.split.ExecutorServiceFactory;
import app.ui.split.FileStoreFactory;
import zendesk.internal.ModuleProviderFactory;
import app.ui.split.PreferenceStoreFactory;
import helpcenter.ConversationsApi;
import helpcenter.FileStore;
import helpcenter.MessageSink;
import helpcenter.PreferenceStore;
import helpcenter.ProviderSwitch;
import helpcenter.StorageCache;
import storage.DiskStorage;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import javax.inject.Provider;

/**
 * Factory for the {@link Services} object.
 */
public final class ServiceFactory implements Provider {

	public final Provider<ConversationsApi> repositoryProvider;
	public final Provider<PreferenceStore> preferencesProvider;
	public final Provider<FileStore> fileStoreProvider;
	public final Provider<DiskStorage> storageProvider;
	public final Provider<StorageCache> cacheProvider;
	public final Provider<ExecutorService> executorServiceProvider;
	public final Provider<Executor> executorProvider;
	/**
	 * Supplies the ActivityComponentBuilder passed to Services right before
	 * ClockProvider.INSTANCE.
	 */
	public final Provider<ActivityComponentBuilder> httpClientProvider;
	public final Provider<MessageSink> databaseProvider;

	/**
	 * Raw Provider arguments are taken by unchecked conversion, so a provider of the wrong type
	 * shows up only as a ClassCastException inside get.
	 */
	public ServiceFactory(final ProviderSwitch repositoryProvider,
				   final PreferenceStoreFactory preferencesProvider,
				   final FileStoreFactory fileStoreProvider,
				   final Provider storageProvider,
				   final Provider cacheProvider,
				   final ExecutorServiceFactory executorServiceProvider,
				   final Provider executorProvider,
				   final ComponentBuilderFactory httpClientProvider,
				   final ModuleProviderFactory databaseProvider) {
		this.repositoryProvider = repositoryProvider;
		this.preferencesProvider = preferencesProvider;
		this.fileStoreProvider = fileStoreProvider;
		this.storageProvider = storageProvider;
		this.cacheProvider = cacheProvider;
		this.executorServiceProvider = executorServiceProvider;
		this.executorProvider = executorProvider;
		this.httpClientProvider = httpClientProvider;
		this.databaseProvider = (Provider) databaseProvider;
	}

	/**
	 * Returns Object because the class implements raw Provider; callers cast the result to
	 * Services.
	 */
	@Override
	public final Object get() {
		final ConversationsApi repository = repositoryProvider.get();
		final PreferenceStore preferences = preferencesProvider.get();
		final FileStore fileStore = fileStoreProvider.get();
		final DiskStorage storage = storageProvider.get();
		final StorageCache storageCache = cacheProvider.get();
		final ExecutorService executorService = executorServiceProvider.get();
		final Executor executor = executorProvider.get();
		final ActivityComponentBuilder httpClient = httpClientProvider.get();
		final MessageSink database = databaseProvider.get();
		// Argument order differs from fetch order: fileStore comes before preferences, and
		// executor is last, after database.
		return new Services(
				repository,
				fileStore,
				preferences,
				storage,
				storageCache,
				executorService,
				httpClient,
				ClockProvider.INSTANCE,
				database,
				executor
		);
	}
}
