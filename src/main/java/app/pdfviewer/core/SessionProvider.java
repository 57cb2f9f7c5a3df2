/*
 * Creates an AttachmentLoader from an injected dispatcher, support component and downloads object.
 * get() resolves the three providers, casts the component and downloads values, and builds a new
 * loader on every call.
 */
package app.pdfviewer.core;

import javax.inject.Provider;

public final class SessionProvider implements Provider {
	public final Provider<redux.Dispatcher> dispatcherProvider;
	public final Provider<SupportComponent> settingsProvider;
	public final Provider<AttachmentLoader.Downloads> configProvider;

	@Override
	public final Object get() {
		redux.Dispatcher dispatcher = dispatcherProvider.get();
    Object componentValue = settingsProvider.get();
    Object downloadsValue = configProvider.get();
    SupportComponent component = (SupportComponent) componentValue;
    AttachmentLoader.Downloads downloads = (AttachmentLoader.Downloads) downloadsValue;
    return new AttachmentLoader(dispatcher, component, downloads);
	}

	public SessionProvider(Provider<redux.Dispatcher> dispatcherProvider,
			Provider<SupportComponent> settingsProvider,
			Provider<AttachmentLoader.Downloads> configProvider) {
		this.dispatcherProvider = dispatcherProvider;
		this.settingsProvider = settingsProvider;
		this.configProvider = configProvider;
	}
}
