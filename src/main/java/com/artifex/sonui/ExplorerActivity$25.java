/*
 * OK handler of the rename dialog. It reads the typed name, checks it, appends the extension and
 * asks the explorer to rename the file. The rename's callback refreshes the list and may preview
 * the file. An invalid name shows a message whose dismissal reopens the dialog, so the user can
 * try again.
 */
package com.artifex.sonui;

import android.app.Activity;
import android.content.DialogInterface;

import com.artifex.sonui.editor.SOEditText;
import com.artifex.sonui.editor.Utilities;

import util.DateFormatter;

class ExplorerActivity$25 implements DialogInterface.OnClickListener {
    final ExplorerActivity explorer;
    final SOEditText input;
    final Activity activity;
    final AppFile file;
    final boolean openAfter;
    final String extension;

    public ExplorerActivity$25(ExplorerActivity explorer, SOEditText input, Activity activity, AppFile file, boolean openAfter, String extension) {
        this.explorer = explorer;
        this.input = input;
        this.activity = activity;
        this.file = file;
        this.openAfter = openAfter;
        this.extension = extension;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String filename = this.input.getText().toString();
        // Validation runs on the typed name alone, before the extension is added.
        if (Utilities.isValidFilename(filename)) {
            String str = this.extension;
            // The extension is stored without its dot, so "report" with "docx" gives
            // "report.docx"; a null or empty extension leaves the name unchanged.
            if (!(str == null || str.isEmpty())) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(filename);
                stringBuilder.append(".");
                stringBuilder.append(this.extension);
                filename = stringBuilder.toString();
            }
            Utilities.hideKeyboard(this.activity, this.input);
            ExplorerActivity.renameFile(this.explorer, this.file, filename, new ExplorerActivity$25$2(this));
            return;
        }
        Utilities.showMessageAndWait(this.activity, "", this.explorer.getString(DateFormatter.getResourceId("sodk_editor_invalid_file_name")), new ExplorerActivity$25$1(this));
    }
}
