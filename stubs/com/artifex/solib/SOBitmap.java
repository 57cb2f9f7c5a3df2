// Stand-in for the Artifex SmartOffice SDK's render target (the SDK is not served): holds an Android bitmap of the asked size.
package com.artifex.solib;

import android.graphics.Bitmap;

public class SOBitmap {
    private final Bitmap bitmap;

    public SOBitmap(int width, int height) {
        bitmap = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    }

    /** The bitmap the page is drawn into. */
    public Bitmap a() {
        return bitmap;
    }
}
