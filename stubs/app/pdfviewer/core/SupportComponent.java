// Stand-in for the help-center SDK (not served): the support component, its services and its client.
package app.pdfviewer.core;

import helpcenter.ConversationsApi;

public final class SupportComponent extends Services {
    public final client.SupportClient client;

    public SupportComponent(ConversationsApi conversationsApi, client.SupportClient client) {
        super(conversationsApi, null, null, null, null, null, null, null, null, null);
        this.client = client;
    }
}
