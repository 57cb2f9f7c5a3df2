/*
 * Keeps the ProviderModule given at construction in a final field.
 */
package helpcenter;

import support.core.CoreDefaults;

public final class HelpCenterModule {
	public final ProviderModule module;

	public HelpCenterModule(ProviderModule module, CoreDefaults coreDefaults) {
		this.module = module;
	}
}
