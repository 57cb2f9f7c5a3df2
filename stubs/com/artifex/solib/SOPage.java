// Stand-in for the Artifex SmartOffice SDK's document page (the SDK is not served; pages are not drawn): a US-letter sized page that "renders" as a blank white bitmap.
package com.artifex.solib;

import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.RectF;

public class SOPage {
    private final SODoc doc;
    private final int pageNumber;

    SOPage(SODoc doc, int pageNumber) {
        this.doc = doc;
        this.pageNumber = pageNumber;
    }

    public int getPageNumber() { return pageNumber; }

    /** The page's size in pixels at the given zoom. */
    public Point sizeAtZoom(double zoom) {
        RectF box = doc.pageBox(pageNumber);
        return new Point((int) (box.width() * zoom), (int) (box.height() * zoom));
    }

    /** Fills the bitmap white and reports the render done. */
    public SORender a(double zoom, PointF origin, SOBitmap bitmap, o_2 done) {
        bitmap.a().eraseColor(Color.WHITE);
        if (done != null) done.a(0);
        return new SORender();
    }

    /** Releases the page. */
    public void m() {}
}
