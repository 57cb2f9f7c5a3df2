/*
 * Declares a single hook, onFolderChanged, that is handed the FolderFragment2 concerned.
 */
package app.folder;

public interface FolderCallback2 {
    void onFolderChanged(FolderFragment2 folderFragment2);
}
