// Stand-in for the help-center SDK (not served): the store's current request.
package app.pdfviewer.core;

import java.util.ArrayList;
import java.util.List;

public final class RequestData {
    public String externalId;
    public String requestId;
    public List messages = new ArrayList();

    public static RequestData from(State state) {
        RequestData found = state.getState(RequestData.class);
        return found != null ? found : new RequestData();
    }
}
