/*
 * Implements the conversations API by first fetching app settings and then continuing in a
 * per-request callback object. Both load methods build that callback from this manager, the
 * caller's callback and the request arguments, and hand it to the settings source. Error reports
 * go straight to the stored ErrorReporter. rejectDisabledConversations is the shared path the
 * settings-stage callbacks use to refuse a request.
 */
package helpcenter;

import app.pdfviewer.core.RequestsCallback;

import errors.SimpleFailure;

import logging.Logger;

import support.core.ClientConfig;

import java.util.Date;

public final class ConversationsManager implements ConversationsApi {
	public final SettingsSource notifier;
	public final ClientConfig clientConfig;
	public final ErrorReporter settings;
	public final ConversationStore repository;
	public final UserStore userStore;
	public final MessageSink messageSink;

	/**
	 * Logs the detailed reason but sends the callback only a generic 'Access Denied' failure; with
	 * a null callback the refusal is only logged.
	 */
	public static void rejectDisabledConversations(android.support.v4.media.a_2 callback) {
		String str = "Conversations disabled, this feature is not available on your plan or was disabled.";
		Logger.log(str);
		if (callback != null) {
			callback.u(new SimpleFailure("Access Denied", 0));
		}
	}

	public ConversationsManager(ClientConfig clientConfig, ConversationStore conversationStore, ErrorReporter errorReporter, MessageSink messageSink,
			ActivityManagerProvider activityManagerProvider, SettingsSource settingsSource, RequestDataMapper requestDataMapper,
			UserStore userStore) {
		// The settings source is kept as notifier; both load methods go through its fetchSettings.
		this.notifier = settingsSource;
		this.clientConfig = clientConfig;
		this.settings = errorReporter;
		this.repository = conversationStore;
		this.userStore = userStore;
		this.messageSink = messageSink;
	}

	@Override // helpcenter.ConversationsApi
	public final void reportError(int i, String str) {
		this.settings.report(i, str);
	}

	@Override // helpcenter.ConversationsApi
	public final void loadConversationsSince(String str, Date date, RequestsCallback callback) {
		// The caller's callback fills both callback parameters: the one passed up to the parent
		// and the one kept for the final outcome.
		DateConversationCallback dateConversationCallback = new DateConversationCallback(this, callback, str, date,
				callback);
		this.notifier.fetchSettings(dateConversationCallback);
	}

	@Override // helpcenter.ConversationsApi
	public final void loadConversationsPage(String str, RequestsCallback callback) {
		ConversationsPageCallback conversationsPageCallback = new ConversationsPageCallback(this, callback, str, callback);
		this.notifier.fetchSettings(conversationsPageCallback);
	}
}
