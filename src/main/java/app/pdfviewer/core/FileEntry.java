/*
 * Serializable record of a file's name, path, pinned flag and last-modified value; the constructor
 * takes lastModified first, before name.
 */
package app.pdfviewer.core;

import java.io.Serializable;

public final class FileEntry implements Serializable {
    public final String name;
    public final String path;
    public final boolean isPinned;
    public final long lastModified;

    public FileEntry(long lastModified, String name, String path, boolean isPinned) {
        this.name = name;
        this.path = path;
        this.isPinned = isPinned;
        this.lastModified = lastModified;
    }
}
