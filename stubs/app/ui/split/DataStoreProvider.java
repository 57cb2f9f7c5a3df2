// Stand-in for the help-center SDK (not served): a provider of DataStore.
package app.ui.split;

import javax.inject.Provider;

public interface DataStoreProvider extends Provider<DataStore> {
}
