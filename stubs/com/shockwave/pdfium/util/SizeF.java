// Stand-in for pdfium-android's SizeF (its native PDF engine can't run in this host; see PdfiumCore): a width and height as floats.
package com.shockwave.pdfium.util;

public class SizeF {
    private final float width;
    private final float height;

    public SizeF(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
