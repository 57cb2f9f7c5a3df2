// Stand-in for the Artifex SmartOffice SDK's MuPDF document (the SDK is not served): an SODoc that the MuPDF library (SOLibImpl) loads through its task runner, reporting errors to the library's callback.
package com.artifex.solib;

import android.content.Context;
import android.os.Looper;

import com.artifex.mupdf.fitz.Document;

public class DocumentHandler extends SODoc {
    private final Looper looper;
    private final ErrorCallback errorCallback;
    private final Context context;
    private TaskRunner taskRunner;
    private Document document;

    public DocumentHandler(Looper looper, ErrorCallback errorCallback, Context context) {
        super(null);
        this.looper = looper;
        this.errorCallback = errorCallback;
        this.context = context;
    }

    public void init() {
        taskRunner = new TaskRunner(looper);
    }

    public TaskRunner getTaskRunner() { return taskRunner; }

    public static Document loadDocument(String path) {
        return Document.openDocument(path);
    }

    public void setDocument(Document document) { this.document = document; }

    public void setPath(String path) { super.setPath(path); }

    /** The document opened without a password; its pages are read when the load finishes. */
    public void onDocumentReady() {}

    /** Reads the pages; an unreadable file is reported as error 4. */
    public void finishLoad() {
        if (!load(context) && errorCallback != null) errorCallback.onError(4, 0);
    }
}
