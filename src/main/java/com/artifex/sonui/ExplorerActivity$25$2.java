/*
 * Callback run after a rename completes. It refreshes the file list and, if the rename was asked
 * to open the file afterwards, previews the renamed file.
 */
package com.artifex.sonui;

class ExplorerActivity$25$2 implements ExplorerActivity.FileSelectionCallback {
    final ExplorerActivity$25 listener;

    public ExplorerActivity$25$2(ExplorerActivity$25 listener) {
        this.listener = listener;
    }

    @Override
    public void onFileSelected(AppFile file) {
        ExplorerActivity.refreshList(this.listener.explorer);
        // A null file leaves nothing to preview, so only the refresh happens.
        if (this.listener.openAfter && file != null) {
            ExplorerActivity.showPreview(this.listener.explorer, file);
        }
    }
}
