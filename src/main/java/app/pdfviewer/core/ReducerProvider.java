/*
 * Assembles a redux store from an injected reducer list and one ActionMiddleware. The reducers are
 * merged into one CombinedReducer, whose empty state becomes the store's starting state.
 * Middleware, default filter and executor are then wired in.
 */
package app.pdfviewer.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import javax.inject.Provider;

public final class ReducerProvider implements Provider {
	public final Provider<List<redux.Reducer>> reducersProvider;
	public final Provider<ActionMiddleware> storeProvider;

	@Override
	public final java.lang.Object get() {
		Collection list =  reducersProvider.get();
    ActionMiddleware middleware =  storeProvider.get();
    boolean isEnab = redux.Platform.isAndroid;
    // Both providers have already been resolved before this check, so a null or empty list still
    // creates the middleware and then throws IllegalArgumentException.
    if(list==null) throw new IllegalArgumentException("Reducer must not be null or empty");
    if(list.isEmpty()) {
      throw new IllegalArgumentException("Reducer must not be null or empty");
  }
    new ArrayList();
    List act = Arrays.asList(new redux.Middleware[]{middleware});
    redux.Filters.DefaultFilter listener = redux.Filters.DEFAULT;
    redux.CombinedReducer reducer = new redux.CombinedReducer(list);
    redux.CombinedMiddleware actionDispatcher =  new redux.CombinedMiddleware(act);
    app.pdfviewer.core.State stateImpl = reducer.getEmptyState();
    // On Android, store callbacks go through MainThreadExecutor; elsewhere DirectExecutor runs
    // them on the calling thread.
    Executor stateExecutor = (isEnab ?  new redux.MainThreadExecutor() :  new redux.DirectExecutor());
    return new redux.ReduxStore(stateImpl, reducer, actionDispatcher, listener, stateExecutor);
	}

	public ReducerProvider(Provider<List<redux.Reducer>> provider,
			Provider<ActionMiddleware> store) {
		this.reducersProvider = provider;
		this.storeProvider = store;
	}
}
