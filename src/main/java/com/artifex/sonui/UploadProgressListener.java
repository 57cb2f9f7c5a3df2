/*
 * Holds the task, the progress stream and the file name that an upload progress callback reports
 * against; progressChanged reads TransferStateMaps.downloadStates and then throws.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

class UploadProgressListener {

    final AsyncTask parent;
    final AppFile.ProgressOutputStream out;
    final String fileName;

    public UploadProgressListener(AsyncTask parent, AppFile.ProgressOutputStream out, String fileName) {
        this.parent = parent;
        this.out = out;
        this.fileName = fileName;
    }

    public void progressChanged(com.google.api.client.googleapis.media.MediaHttpUploader uploader) {
        int[] states = AppFileGoogleDrive.TransferStateMaps.downloadStates;
        // the transfer state is not available here
        throw null;
    }
}
