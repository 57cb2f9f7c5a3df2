/*
 * Continues a load of conversations since a date once app settings arrive. B reads the
 * conversation settings only when the settings are non-null. In either case it then rejects the
 * request through the stored result callback with an 'Access Denied' failure.
 */
package helpcenter;

import app.pdfviewer.core.RequestsCallback;

import zendesk.internal.ChainedCallback;

import java.util.Date;

public final class DateConversationCallback extends ChainedCallback
{
    public final android.support.v4.media.a_2 owner;

    @Override
    public final void B(final Object o) {
        final AppSettings appSettings = (AppSettings)o;
        if (appSettings != null) {
            appSettings.getConversationsSettings();
        }
        ConversationsManager.rejectDisabledConversations(this.owner);
    }

    public DateConversationCallback(final ConversationsManager conversationsManager, final RequestsCallback settingsCallback, final String s, final Date date, final RequestsCallback resultCallback) {
        // The settings callback and the constant 1 go to the parent constructor; only the result
        // callback is kept.
        super(settingsCallback, 1);
        this.owner = resultCallback;
    }
}
