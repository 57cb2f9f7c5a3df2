// Stand-in for pdfium-android's Size (its native PDF engine can't run in this host; see PdfiumCore): a width and height in pixels.
package com.shockwave.pdfium.util;

public class Size {
    private final int width;
    private final int height;

    public Size(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
