/*
 * Callback that receives a FolderFragment through its one method, accept.
 */
package app.folder;

public interface FolderCallback {
    void accept(FolderFragment folderFragment);
}
