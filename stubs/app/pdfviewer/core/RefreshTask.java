// Stand-in for the help-center SDK (not served): the task that reloads the conversations.
package app.pdfviewer.core;

import helpcenter.ConversationsApi;

public final class RefreshTask {
    public final SupportComponent component;
    public final ConversationsApi api;
    public final client.SupportClient client;
    public final boolean force;

    public RefreshTask(SupportComponent component, ConversationsApi api, client.SupportClient client, boolean force) {
        this.component = component;
        this.api = api;
        this.client = client;
        this.force = force;
    }
}
