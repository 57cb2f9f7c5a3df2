// Stand-in for com.box.androidsdk.content.listeners.ProgressListener of the Box Android SDK (not served): told how far a transfer has come.
package com.box.androidsdk.content.listeners;

public interface ProgressListener {
    /** current of total bytes are done. */
    void onProgress(long current, long total);
}
