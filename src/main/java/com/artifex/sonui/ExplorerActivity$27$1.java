/*
 * Receives the result of checking whether the copy target already exists. An existing target
 * brings up a replace prompt, where Yes copies and No does nothing. A missing target is copied to
 * directly.
 */
package com.artifex.sonui;

import com.artifex.sonui.editor.Utilities;

import util.DateFormatter;

class ExplorerActivity$27$1 implements AppFile.ExistsListener {
    final ExplorerActivity$27 action;
    final AppFile target;

    public ExplorerActivity$27$1(ExplorerActivity$27 action, AppFile appFile) {
        this.action = action;
        this.target = appFile;
    }

    @Override
    public void onExists(boolean exists) {
        if (exists) {
            Utilities.yesNoMessage(this.action.activity, this.action.activity.getString(DateFormatter.getResourceId("sodk_editor_replace_file_title")), this.action.activity.getString(DateFormatter.getResourceId("sodk_editor_replace_file_body")), this.action.activity.getString(DateFormatter.getResourceId("sodk_editor_yes")), this.action.activity.getString(DateFormatter.getResourceId("sodk_editor_no")), new ExplorerActivity$27$1$1(this), new ExplorerActivity$27$1$2(this));
        } else {
            // With no conflict the copy starts at once, without a prompt.
            ExplorerActivity.copyFile(this.action.explorer, this.action.file, this.target);
        }
    }
}
