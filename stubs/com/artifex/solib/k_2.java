// Stand-in for the Artifex SmartOffice SDK's per-document library (obfuscated name kept; the SDK is not served): a(context, path) gives the library for a file, which opens it as a plain SODoc.
package com.artifex.solib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class k_2 extends SOLibBase {
    private final Context context;

    k_2(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    /** The library for the file at {@code path}. */
    public static k_2 a(Context context, String path) {
        return new k_2(context);
    }

    /** The secure file system of the library: none without the SDK. */
    public static SOSecureFS a() {
        return null;
    }

    /** A bitmap to render a page of the document at {@code path} into. */
    public static SOBitmap a(String path, int width, int height) {
        return new SOBitmap(width, height);
    }

    @Override
    public SOBitmap createBitmap(int width, int height) {
        return new SOBitmap(width, height);
    }

    /** Opens the document; an unreadable file is reported to errorCallback (error 4) on the main thread. */
    @Override
    public SODoc openDocument(String path, ErrorCallback errorCallback, Context ctx) {
        SODoc doc = new SODoc(path);
        if (!doc.load(ctx != null ? ctx : context)) {
            if (errorCallback != null) new Handler(Looper.getMainLooper()).post(() -> errorCallback.onError(4, 0));
            return null;
        }
        return doc;
    }
}
