/*
 * Runs the support startup in order: app initialization, then setup defaults, then setup with the
 * controller and options. No reference to the created objects is kept.
 */
package app.pdfviewer.core;

import android.content.Context;

import helpcenter.HelpCenterController;

public final class SupportModule {
	public SupportModule(Context context, sdk.SdkConfig sdkConfig, SupportComponent component,
			redux.Dispatcher dispatcher, HelpCenterController controller, options.SupportOptions supportOptions) {
		new AppInitializer(context, sdkConfig, component, dispatcher);
		new SupportSetup.Defaults();
		new SupportSetup(context, controller, supportOptions);
	}
}
