// Stand-in for the Artifex SmartOffice SDK's document page (the SDK is not served): a PDF page is drawn with pdfbox-android; pages of other documents stay blank white (no engine).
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

    /** Draws the page into the bitmap (white, then the PDF page if it is one) and reports the render done afterwards, on the main thread, as an engine's render does. */
    public SORender a(double zoom, PointF origin, SOBitmap bitmap, o_2 done) {
        bitmap.a().eraseColor(Color.WHITE);
        boolean drawn = doc.renderPage(pageNumber, bitmap.a());
        // 0: drawn (or a blank page, for documents that are not PDFs); 1: a PDF page that could not be drawn
        int result = drawn || !FileUtils.hasExtension(doc.getPath(), "pdf") ? 0 : 1;
        if (done != null) new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> done.a(result));
        return new SORender();
    }

    /** A sheet's name (its number when the file gives none). */
    public String getPageTitle() {
        String name = doc.sheetName(pageNumber);
        return name != null ? name : String.valueOf(pageNumber + 1);
    }

    /** Releases the page. */
    public void m() {}
}
