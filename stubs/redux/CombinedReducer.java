// Stand-in for the help-center SDK's state-store library (not served): the reducers as one.
package redux;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CombinedReducer {
    public final List<Reducer> reducers;

    public CombinedReducer(Collection<Reducer> reducers) {
        this.reducers = new ArrayList<>(reducers);
    }

    public app.pdfviewer.core.State getEmptyState() {
        return new app.pdfviewer.core.State();
    }
}
