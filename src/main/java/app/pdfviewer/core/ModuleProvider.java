/*
 * Builds a SupportModule from one setup module and five injected providers. get() resolves each
 * provider in turn, casts the component value, and passes everything to the SupportModule
 * constructor. Each call resolves every provider again and returns a new module.
 */
package app.pdfviewer.core;

import android.content.Context;

import app.ui.split.ContextProvider;

import helpcenter.HelpCenterController;

import javax.inject.Provider;

public final class ModuleProvider implements Provider {
	public final setup.SetupModule module;
	public final Provider<Context> contextProvider;
	public final Provider<sdk.SdkConfig> configProvider;
	public final Provider<SupportComponent> componentProvider;
	public final Provider<redux.Dispatcher> dispatcherProvider;
	public final Provider<HelpCenterController> helpCenterProvider;

	@Override
	public final Object get() {
		Context context_ = contextProvider.get();
    sdk.SdkConfig config_ = configProvider.get();
    Object componentValue = componentProvider.get();
    redux.Dispatcher dispatcher = dispatcherProvider.get();
    HelpCenterController controller = helpCenterProvider.get();
    SupportComponent component_ = (SupportComponent) componentValue;
    setup.SetupModule module_= module;
    // The application context is passed rather than the injected one, so the module does not hold
    // onto a shorter-lived context. module.options is cast to SupportOptions, and any other type
    // fails here with ClassCastException.
    return new SupportModule(context_.getApplicationContext(), config_, component_, dispatcher, controller, (options.SupportOptions) module_.options);
	}

	public ModuleProvider(setup.SetupModule module,
			 ContextProvider contextProvider,
			Provider configProvider,
			Provider componentProvider,
			Provider dispatcherProvider,
			Provider helpCenterProvider) {
		this.module = module;
		this.contextProvider = contextProvider;
		this.configProvider = configProvider;
		this.componentProvider = componentProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.helpCenterProvider = helpCenterProvider;
	}
}
