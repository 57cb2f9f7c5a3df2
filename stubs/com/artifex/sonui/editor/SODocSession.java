// Stand-in for the Artifex SmartOffice SDK's document session (the SDK is not served): opens a file through the library as a plain SODoc and reports pages loaded, done or an error to its listener on the main thread.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOLibBase;

import java.io.FileOutputStream;
import java.io.IOException;

public class SODocSession {
    /** What a session reports while its document loads. */
    public interface SODocSessionLoadListener {
        void onPageLoad(int pageCount);
        void onDocComplete();
        void onError(int error, int severity);
        void onCancel();
        void onSelectionChanged(int start, int end);
        void onLayoutCompleted();
    }

    private final Context context;
    private final SOLibBase library;
    private final Handler main = new Handler(Looper.getMainLooper());
    private SODocSessionLoadListener listener;
    private SODoc doc;
    private SOFileState fileState;
    private String userPath;
    private boolean open;
    private boolean cancelled;

    public SODocSession(Context context, SOLibBase library) {
        this.context = context;
        this.library = library;
    }

    public void setSODocSessionLoadListener(SODocSessionLoadListener listener) {
        this.listener = listener;
    }

    /** Opens the file; pages loaded and completion (or error 4, file unreadable) follow on the main thread. */
    public void open(String path) {
        userPath = path;
        cancelled = false;
        doc = library.openDocument(path, (error, severity) -> {
            if (listener != null && !cancelled) listener.onError(error, severity);
        }, context);
        open = doc != null;
        if (!open) return;
        final SODoc loaded = doc;
        main.post(() -> {
            // a document that did not load has told its error through the callback
            if (listener == null || cancelled || loaded != doc || !loaded.i() && !loaded.needsPassword()) return;
            if (loaded.needsPassword()) {
                listener.onError(4096, 0);
                return;
            }
            listener.onPageLoad(loaded.r());
            listener.onLayoutCompleted();
            listener.onDocComplete();
        });
    }

    public boolean isOpen() { return open; }
    public boolean isCancelled() { return cancelled; }
    public SODoc getDoc() { return doc; }
    public String getUserPath() { return userPath; }
    public SOFileState getFileState() { return fileState; }
    public void setFileState(SOFileState state) { fileState = state; }

    /** Stops loading; the listener hears onCancel. */
    public void abort() {
        if (!cancelled) {
            cancelled = true;
            if (listener != null) main.post(listener::onCancel);
        }
    }

    public void destroy() {
        open = false;
        doc = null;
        listener = null;
    }

    /** Writes a thumbnail of the first page for the state (drawn for PDFs, blank otherwise) and records its path. */
    public void createThumbnail(SOFileState state) {
        if (state == null) return;
        String path = SOFileDatabase.uniqueThumbFilePath();
        Bitmap bm;
        if (doc != null && doc.r() > 0) {
            com.artifex.solib.SOBitmap target = new com.artifex.solib.SOBitmap(85, 110);
            doc.getPage(0, null).a(1.0, new android.graphics.PointF(0, 0), target, null);
            bm = target.a();
        } else {
            bm = Bitmap.createBitmap(85, 110, Bitmap.Config.ARGB_8888);
            bm.eraseColor(Color.WHITE);
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            bm.compress(Bitmap.CompressFormat.PNG, 100, out);
            state.deleteThumbnailFile();
            state.setThumbnail(path);
            if (SOFileDatabase.getDatabase() != null && state.getUserPath() != null)
                SOFileDatabase.getDatabase().setValue(state.getUserPath(), state);
        } catch (IOException ignored) {
        }
    }
}
