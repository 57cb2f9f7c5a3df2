/*
 * Entry point for loading help-center conversation lists and single conversations. Each load hands
 * the settings source a callback object that carries this controller and the caller's callback.
 * The real work then continues when settings arrive. The static helpers report failures to a
 * caller by logging a message and passing a SimpleFailure to the callback's u method.
 */
package helpcenter;

import errors.SimpleFailure;

import help.webview.ItemCallback;
import help.webview.ListCallback;

import logging.Logger;

public final class ConversationController implements HelpCenterProvider {
	public final SettingsSource executor;
	public final MessageSink messageSink;
	public final StorageScope settings;
	public final UserStore userStore;

	/**
	 * Returns true when any argument is null, after logging and, if a callback was given, sending
	 * it one SimpleFailure; otherwise returns false. Every argument is checked, so (cb, 5L, null)
	 * yields true and cb receives a single failure, not one per null.
	 */
	public static boolean hasNullArgument(android.support.v4.media.a_2 callback, Object... objArr) {
		boolean allValid = true;
		for (Object obj : objArr) {
			if (obj == null) {
				allValid = false;
			}
		}
		if (!allValid) {
			String message = "One or more provided parameters are null.";
			Logger.log(message);
			if (callback != null) {
				message = "One or more provided parameters are null.";
				SimpleFailure error = new SimpleFailure(message, 0);
				callback.u(error);
			}
			return true;
		}
		return false;
	}

	/**
	 * Both branches end in a failure: null help-center settings give the 'settings are null'
	 * message, and non-null settings give the 'disabled' message. Either message is logged and,
	 * when the callback is non-null, sent to it.
	 */
	public static void rejectDisabledHelpCenter(android.support.v4.media.a_2 callback, AppSettings appSettings) {
		String obj;
		if ((appSettings.helpCenterSettings != null ? 1 : 0) == 0) {
			obj = "Help Center settings are null. Can not continue with the call";
			Logger.log(obj);
			if (callback != null) {
				SimpleFailure error = new SimpleFailure(obj, 0);
				callback.u(error);
			}
			return;
		} else {
			obj = "Help Center is disabled in your app's settings. Can not continue with the call";
			Logger.log(obj);
			if (callback != null) {
				SimpleFailure error = new SimpleFailure(obj, 0);
				callback.u(error);
			}
		}
	}

	public ConversationController(SettingsSource settingsSource, MessageSink messageSink,
			HelpCenterModule helpCenterModule, StorageScope storageScope, UserStore userStore) {
		// The settings source is stored as executor; both load methods go through its
		// fetchSettings.
		this.executor = settingsSource;
		this.messageSink = messageSink;
		this.settings = storageScope;
		this.userStore = userStore;
	}

	@Override
	public final void loadConversations(ListQuery query, ListCallback callback) {
		ListSettingsCallback listSettingsCallback = new ListSettingsCallback(this, callback, callback, query);
		this.executor.fetchSettings(listSettingsCallback);
	}

	@Override
	public final void loadConversation(Long l, ItemCallback callback) {
		// A null id is reported through the callback and stops the load before any settings are
		// fetched.
		if (hasNullArgument(callback, l)) {
			return;
		}
		HelpCenterSettingsCallback helpCenterSettingsCallback = new HelpCenterSettingsCallback(this, callback, callback,
				l);
		this.executor.fetchSettings(helpCenterSettingsCallback);
	}
}
