/*
 * Single-method callback that is handed a RenameFileDialog instance.
 */
package app.dialog;

public interface RenameListener {
    void onRename(RenameFileDialog dialog);
}
