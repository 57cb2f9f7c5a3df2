/*
 * Continues a single-conversation load once app settings arrive. B passes the stored result
 * callback and the settings to ConversationController.rejectDisabledHelpCenter. That method logs
 * and reports a failure whether or not the settings are null.
 */
package helpcenter;

import help.webview.ItemCallback;

import zendesk.internal.ChainedCallback;

public final class HelpCenterSettingsCallback extends ChainedCallback {
    public final ConversationController owner;
    public final android.support.v4.media.a_2 callback;

    @Override
    public final void B(Object obj) {
        AppSettings appSettings = (AppSettings) obj;
        // Throws NullPointerException here if no controller was supplied, before anything is
        // reported.
        this.owner.getClass();
        ConversationController.rejectDisabledHelpCenter(this.callback, appSettings);
    }

    public HelpCenterSettingsCallback(ConversationController conversationController, ItemCallback settingsCallback,
            ItemCallback resultCallback, Long l) {
        super(settingsCallback, 1);
        this.owner = conversationController;
        this.callback = resultCallback;
    }
}
