// Stand-in for the help-center SDK (not served): its files on disk under one folder.
package storage;

import java.io.File;

public final class DiskStorage {
    public final File root;

    public DiskStorage(File root) {
        this.root = root;
    }

    /** The file of that name in that subfolder; the subfolder is made if missing. */
    public StoredFile getFile(String folder, String name) {
        File dir = new File(root, folder);
        dir.mkdirs();
        return new StoredFile(new File(dir, name));
    }
}
