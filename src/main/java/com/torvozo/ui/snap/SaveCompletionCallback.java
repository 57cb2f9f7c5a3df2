/*
 * Runs after the save flow's interstitial finishes: it confirms the save, closes the editing
 * activity and, if the saved file is still on disk, adds it to the shared in-memory document lists
 * before opening the result screen. One DocFile is built from the file's path, name and
 * modification time. That same instance is put at the head of DocFileProvider's matching
 * categories, its recent list and its main list, so each list shows the newest file first.
 * SaveDocumentCoroutine creates this callback with the activity and the saved path.
 */
package com.torvozo.ui.snap;

import model.DocFile;
import model.DocType;

import com.torvozo.pdfreader.pdfviewer.R;

import app.docfile.DocFileProvider;
import app.docfile.FileTypeCatalog;

import ads.InterstitialCallback;

import extensions.DialogHelper;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class SaveCompletionCallback
implements InterstitialCallback {
    public final SnapDocActivity activity;
    public final String path;

    public SaveCompletionCallback(SnapDocActivity snapDocActivity, String path) {
        this.activity = snapDocActivity;
        this.path = path;
    }

    @Override
    public final void onFinished() {
        SnapDocActivity activity = this.activity;
        DialogHelper.showToast(R.string.save_successfully, activity);
        // finish() only marks the activity as finishing, so it can still serve as the Context for
        // startActivity further down.
        activity.finish();
        String path = this.path;
        File file = new File(path);
        if (file.exists()) {
            boolean loaded = DocFileProvider.loaded;
            String filePath = file.getPath();
            Intrinsics.checkNotNullExpressionValue(filePath, "file.path");
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "file.name");
            long lastModified = file.lastModified();
            long modifiedTime = file.lastModified();
            DocType allFiles = FileTypeCatalog.allFiles;
            Integer integer = 0;
            // One object is shared by every list below, so a later change to it shows in all of
            // them.
            DocFile docFile = new DocFile(filePath, name, lastModified, modifiedTime, null, false, 6, false, integer, 32112);
            // The new file goes to the front of every category of type 6 or 0
            for (DocType docType : DocFileProvider.categories) {
                int typeId = docType.typeId;
                DocType catalogAllFiles = FileTypeCatalog.allFiles;
                if (typeId != 6 && typeId != 0) {
                    continue;
                }
                docType.files.add(0, docFile);
            }
            DocFileProvider.recentFiles.add(0, docFile);
            DocFileProvider.docFiles.add(0, docFile);
            int resultCode = SnapResultActivity.RESULT_CODE;
            activity.startActivity(SnapResultActivity.Companion.newIntent(activity, path, activity.colorId));
        } else {
            DialogHelper.showToast(R.string.no_file_found, activity);
        }
    }
}
