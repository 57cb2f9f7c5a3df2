// Stand-in for the Artifex SmartOffice SDK's document loading task (the SDK is not served): runs the load, then hands the result to the loader's thread.
package com.artifex.solib;

import android.os.Handler;
import android.os.Looper;

public class TaskRunner {
    /** A document load: onLoad does the work, run reports it on the loader's thread. */
    public interface LoadCallback {
        void onLoad();
        void run();
    }

    private final Handler handler;

    TaskRunner(Looper looper) {
        handler = new Handler(looper != null ? looper : Looper.getMainLooper());
    }

    /** Loads at once and reports on the loader's thread. */
    public void setLoadCallback(LoadCallback callback) {
        callback.onLoad();
        handler.post(callback::run);
    }
}
