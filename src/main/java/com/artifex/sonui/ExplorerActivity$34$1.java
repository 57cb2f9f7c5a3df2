/*
 * Result callback for copying a recent file from remote storage before it is opened. Success
 * previews the file, a cancel is ignored, and any other result shows an error about copying from
 * remote.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.Utilities;

import util.DateFormatter;

class ExplorerActivity$34$1 implements AppFile.AppFileListener {
    final ExplorerActivity$34 listener;
    final AppFile file;

    public ExplorerActivity$34$1(ExplorerActivity$34 listener, AppFile appFile) {
        this.listener = listener;
        this.file = appFile;
    }

    @Override
    public void onResult(AppFile.OperationResult result) {
        if (result == AppFile.OperationResult.Success) {
            ExplorerActivity.showPreview(this.listener.explorer, this.file);
        } else if (result != AppFile.OperationResult.Cancel) {
            Utilities.showMessage(this.listener.activity, this.listener.explorer.getString(DateFormatter.getResourceId("sodk_editor_error")), this.listener.explorer.getString(DateFormatter.getResourceId("sodk_editor_error_copying_from_remote")));
        }
    }
}
