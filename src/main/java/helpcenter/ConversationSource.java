/*
 * Contract for a source that can be refreshed and asked for its current list of request data.
 */
package helpcenter;

import java.util.List;

public interface ConversationSource {
    void refresh();

    List<RequestData> getRequestData();
}
