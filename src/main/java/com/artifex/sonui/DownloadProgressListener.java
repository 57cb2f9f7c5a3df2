/*
 * Holds the task and the result list that a Drive download progress callback reports to;
 * progressChanged reads the shared download state table and then throws.
 */
package com.artifex.sonui;

import android.os.AsyncTask;

import java.util.ArrayList;

class DownloadProgressListener {

    final AsyncTask parent;
    final ArrayList list;

    public DownloadProgressListener(AsyncTask parent, ArrayList list) {
        this.parent = parent;
        this.list = list;
    }

    public void progressChanged(com.google.api.client.googleapis.media.MediaHttpDownloader downloader) {
        int[] states = AppFileGoogleDrive.TransferStateMaps.downloadStates;
        // the transfer state is not available here
        throw null;
    }
}
