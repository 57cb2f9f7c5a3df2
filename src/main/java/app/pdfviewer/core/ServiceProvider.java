/*
 * Creates a SupportService from an injected context, data store and request cache. get() resolves
 * all three providers again on every call and returns a new service each time.
 */
package app.pdfviewer.core;

import android.content.Context;

import cache.RequestCache;

import app.ui.split.ContextProvider;
import app.ui.split.DataStore;
import app.ui.split.DataStoreProvider;

import helpcenter.RequestCacheProvider;

import javax.inject.Provider;

public final class ServiceProvider implements Provider {
	public final Provider<Context> contextProvider;
	public final Provider<DataStore> storeProvider;
	public final Provider<RequestCache> cacheProvider;

	@Override
	public final Object get() {
		Context context_ = contextProvider.get();
    DataStore dataStore = storeProvider.get();
    RequestCache requestCache = cacheProvider.get();
    return new SupportService(context_, dataStore, requestCache);
	}

	public ServiceProvider(ContextProvider contextProvider,
			DataStoreProvider storeProvider,
			RequestCacheProvider cacheProvider) {
		this.contextProvider = contextProvider;
		this.storeProvider = storeProvider;
		this.cacheProvider = cacheProvider;
	}
}
