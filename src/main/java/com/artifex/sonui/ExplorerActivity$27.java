/*
 * Listener for the copy destination chooser. The chosen name is checked, given the extension from
 * the source file's document type, and resolved inside the chosen folder. A target that is the
 * source itself is refused with a message. Otherwise an existence check decides whether to ask
 * before replacing.
 */
package com.artifex.sonui;

import android.app.Activity;

import com.artifex.sonui.editor.Utilities;

import format.SortMode;
import util.DateFormatter;

class ExplorerActivity$27 implements ChoosePathActivity.PathListener {
    final ExplorerActivity explorer;
    final Activity activity;
    final AppFile file;

    public ExplorerActivity$27(ExplorerActivity explorer, Activity activity, AppFile file) {
        this.explorer = explorer;
        this.activity = activity;
        this.file = file;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onPathChosen(FileBrowser fileBrowser) {
        String choice = fileBrowser.getFileName();
        if (Utilities.isValidFilename(choice)) {
            choice = SortMode.withExtension(choice, ".", com.artifex.solib.a_2.g(this.file.getDocType()));
            AppFile target = fileBrowser.getFolderAppFile().child(choice);
            if (this.file.isSameAs(target)) {
                Utilities.showMessage(this.activity, "", this.explorer.getString(DateFormatter.getResourceId("sodk_editor_copy_same_file")));
            } else {
                target.exists(new ExplorerActivity$27$1(this, target));
            }
            return;
        }
        Utilities.showMessage(this.activity, "", this.explorer.getString(DateFormatter.getResourceId("sodk_editor_invalid_file_name")));
    }
}
