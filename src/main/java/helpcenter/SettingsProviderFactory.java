/*
 * Provider that wraps the current SettingsStore in a new StoredSettings on every get. The store is
 * fetched first, and a null module then throws NullPointerException.
 */
package helpcenter;

import com.google.android.gms.internal.ads.r60;

import javax.inject.Provider;

public final class SettingsProviderFactory implements Provider
{
    public final Provider<SettingsStore> settingsProvider;
    public final r60 module;
    
    public SettingsProviderFactory(final r60 module, final Provider<SettingsStore> settingsProvider) {
        this.module = module;
        this.settingsProvider = settingsProvider;
    }
    
    @Override
    public final Object get() {
        final SettingsStore settingsProvider = this.settingsProvider.get();
        this.module.getClass();
        return new StoredSettings(settingsProvider);
    }
}
