/*
 * Continues a page load once app settings arrive. B reads the conversation settings only when the
 * settings are non-null. In either case it then rejects the request through the stored result
 * callback, which receives an 'Access Denied' failure.
 */
package helpcenter;

import app.pdfviewer.core.RequestsCallback;

import zendesk.internal.ChainedCallback;

public final class ConversationsPageCallback extends ChainedCallback
{
    public final android.support.v4.media.a_2 callback;

    @Override
    public final void B(final Object o) {
        final AppSettings appSettings = (AppSettings)o;
        if (appSettings != null) {
            appSettings.getConversationsSettings();
        }
        ConversationsManager.rejectDisabledConversations(this.callback);
    }

    public ConversationsPageCallback(final ConversationsManager conversationsManager, final RequestsCallback settingsCallback, final String s, final RequestsCallback resultCallback) {
        // The settings callback and the constant 1 go to the parent constructor; the result
        // callback is kept for the rejection.
        super(settingsCallback, 1);
        this.callback = resultCallback;
    }
}
