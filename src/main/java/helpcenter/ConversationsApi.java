/*
 * Contract for loading conversations asynchronously, either one page or those since a date, each
 * keyed by a string. It also reports an error given an int and a string.
 */
package helpcenter;

import app.pdfviewer.core.RequestsCallback;

import java.util.Date;

public interface ConversationsApi {
    void loadConversationsPage(String str, RequestsCallback callback);

    void loadConversationsSince(String str, Date date, RequestsCallback callback);

    void reportError(int i, String str);
}
