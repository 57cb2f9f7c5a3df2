/*
 * Stands in for a page of the platform's PDF renderer under Robolectric. The constructor ties the
 * page to its renderer's shadow and index; the size queries and render read the PDDocument that
 * shadow loaded, so they rely on the renderer still holding it. render draws a pdfbox image of the
 * page into the caller's bitmap, either scaled to the bitmap's width or placed by the caller's
 * matrix.
 */
package host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;

import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

import java.io.IOException;

/**
 * A page of ShadowPdfRenderer: its size in points and its drawing, by pdfbox-android, into the
 * caller's bitmap (the whole page scaled to the bitmap, or placed by the caller's matrix).
 */
@Implements(PdfRenderer.Page.class)
public class ShadowPdfRendererPage {
    private ShadowPdfRenderer renderer;
    private int index;

    @Implementation
    protected void __constructor__(PdfRenderer owner, int index) {
        // Shadow.extract gives the ShadowPdfRenderer of the owning PdfRenderer, whose loaded
        // document every other method here reads.
        this.renderer = Shadow.extract(owner);
        this.index = index;
    }

    private PDRectangle box() {
        // The crop box is in PDF points, so the two size methods below truncate it to whole
        // points, e.g. 595.3 becomes 595.
        return renderer.document.getPage(index).getCropBox();
    }

    @Implementation
    protected int getIndex() {
        return index;
    }

    @Implementation
    protected int getWidth() {
        return (int) box().getWidth();
    }

    @Implementation
    protected int getHeight() {
        return (int) box().getHeight();
    }

    @Implementation
    protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        try {
            Canvas canvas = new Canvas(destination);
            if (destClip != null) {
                canvas.clipRect(destClip);
            }
            Bitmap page;
            if (transform == null) {
                // Scale is the bitmap width over the page width in points, so a 1190-pixel bitmap
                // for a 595-point page renders at 2.0 and fills the width.
                page = new PDFRenderer(renderer.document).renderImage(index, destination.getWidth() / box().getWidth());
                canvas.drawBitmap(page, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            } else {
                // With a matrix the page renders at one pixel per point and the caller's transform
                // alone places and scales it.
                page = new PDFRenderer(renderer.document).renderImage(index, 1);
                canvas.drawBitmap(page, transform, new Paint(Paint.FILTER_BITMAP_FLAG));
            }
            // Only the destination keeps the pixels, so the intermediate image is recycled once
            // drawn.
            page.recycle();
        } catch (IOException e) {
            // render declares no checked exception, so pdfbox's IOException is wrapped unchecked.
            throw new IllegalStateException("Cannot render page", e);
        }
    }

    /**
     * The page holds nothing of its own; the shared document is closed with the renderer.
     */
    @Implementation
    protected void close() {
    }
}
