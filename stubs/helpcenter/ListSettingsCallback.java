// Stand-in for the help-center SDK (not served): the settings callback of a list query: a settings error goes to the list's callback; settings that arrive reject the query as the Help Center is off.
package helpcenter;

import help.webview.ListCallback;
import zendesk.internal.ChainedCallback;

public final class ListSettingsCallback extends ChainedCallback {
    public final ConversationController owner;
    public final ListCallback callback;
    public final ListQuery query;

    public ListSettingsCallback(ConversationController owner, ListCallback settingsCallback, ListCallback callback, ListQuery query) {
        super(settingsCallback, 1);
        this.owner = owner;
        this.callback = callback;
        this.query = query;
    }

    @Override
    public void B(Object settings) {
        ConversationController.rejectDisabledHelpCenter(callback, (AppSettings) settings);
    }
}
