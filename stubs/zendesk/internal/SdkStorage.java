// Stand-in for the help-center SDK (not served): the SDK's storage.
package zendesk.internal;

import java.io.File;

public interface SdkStorage {
    File getDirectory();

    KeyValueStorage getIdentityStorage();

    void clear();
}
