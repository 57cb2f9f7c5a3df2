/*
 * Handles the result of the explorer's storage permission request. A grant builds the explorer's
 * views. A denial asks again when Android says a rationale should be shown, and otherwise finishes
 * the activity.
 */
package com.artifex.sonui;

import android.app.Activity;

import com.artifex.sonui.editor.BaseActivity;
import com.artifex.sonui.editor.Utilities;

import util.DateFormatter;

class ExplorerActivity$10 implements BaseActivity.PermissionResultHandler {
    final ExplorerActivity explorer;
    final Activity activity;

    public ExplorerActivity$10(ExplorerActivity explorer, Activity activity) {
        this.explorer = explorer;
        this.activity = activity;
    }

    @Override
    public boolean handle(int requestCode, String[] permissions, int[] grantResults) {
        // Unregisters this handler before anything else, so later results are not routed here,
        // even when the request code is not ours.
        BaseActivity.setPermissionResultHandler(null);
        if (requestCode != 1) {
            return false;
        }
        // Only the first grant result is checked; 0 is PackageManager.PERMISSION_GRANTED, and an
        // empty array counts as a denial.
        if (grantResults.length > 0 && grantResults[0] == 0) {
            ExplorerActivity.setupViews(this.explorer);
        } else if (this.activity.shouldShowRequestPermissionRationale("android.permission.WRITE_EXTERNAL_STORAGE")) {
            Utilities.yesNoMessage(this.activity, this.explorer.getString(DateFormatter.getResourceId("sodk_editor_permission_denied")), this.explorer.getString(DateFormatter.getResourceId("sodk_editor_permission_why")), this.explorer.getString(DateFormatter.getResourceId("sodk_editor_yes")), this.explorer.getString(DateFormatter.getResourceId("sodk_editor_no")), new ExplorerActivity$10$1(this), new ExplorerActivity$10$2(this));
        } else {
            this.activity.finish();
        }
        return true;
    }
}
