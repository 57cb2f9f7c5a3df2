// Stand-in for the Artifex SmartOffice SDK's MuPDF render target (the SDK is not served): the plain SOBitmap.
package com.artifex.solib;

public class BitmapImpl extends SOBitmap {
    public BitmapImpl(int width, int height) {
        super(width, height);
    }
}
