// Stand-in for the help-center SDK (not served): the Help Center's provider of conversations.
package helpcenter;

import help.webview.ItemCallback;
import help.webview.ListCallback;

public interface HelpCenterProvider {
    void loadConversations(ListQuery query, ListCallback callback);

    void loadConversation(Long id, ItemCallback callback);
}
