// Stand-in for the help-center SDK (not served): a file it keeps on disk.
package storage;

import java.io.File;

public final class StoredFile {
    public final File file;

    public StoredFile(File file) {
        this.file = file;
    }
}
