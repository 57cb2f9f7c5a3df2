// Stand-in for the help-center SDK (not served): a provider of PreferenceStore.
package app.ui.split;

import javax.inject.Provider;

public interface PreferenceStoreFactory extends Provider<helpcenter.PreferenceStore> {
}
