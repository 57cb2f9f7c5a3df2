// Stand-in for the help-center SDK (not served): a provider of FileStore.
package app.ui.split;

import javax.inject.Provider;

public interface FileStoreFactory extends Provider<helpcenter.FileStore> {
}
