// Stand-in for the help-center SDK's state-store library (not served): the store. It holds the state and records each dispatched action on its executor; the SDK's reducers, which would change the state, are not in the first commit.
package redux;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class ReduxStore implements Store {
    public final app.pdfviewer.core.State state;
    public final CombinedReducer reducer;
    public final CombinedMiddleware middleware;
    public final Filters.DefaultFilter filter;
    public final Executor executor;
    public final List<statestore.Action> dispatched = new ArrayList<>();

    public ReduxStore(app.pdfviewer.core.State state, CombinedReducer reducer, CombinedMiddleware middleware,
            Filters.DefaultFilter filter, Executor executor) {
        this.state = state;
        this.reducer = reducer;
        this.middleware = middleware;
        this.filter = filter;
        this.executor = executor;
    }

    @Override
    public void dispatch(statestore.Action action) {
        executor.execute(() -> dispatched.add(action));
    }
}
