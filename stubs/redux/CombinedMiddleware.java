// Stand-in for the help-center SDK's state-store library (not served): the middlewares as one.
package redux;

import java.util.ArrayList;
import java.util.List;

public final class CombinedMiddleware {
    public final List<Middleware> middlewares;

    public CombinedMiddleware(List<Middleware> middlewares) {
        this.middlewares = new ArrayList<>(middlewares);
    }
}
