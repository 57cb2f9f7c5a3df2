// Stand-in for pdfium-android's PdfiumCore, the PDF engine of the PDF view (its native library can't run in this host): the members the view calls, doing their work with pdfbox-android (open with a password, page count and sizes, draw a page region into a bitmap, links, the outline).
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDAction;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionGoTo;
import com.tom_roush.pdfbox.pdmodel.interactive.action.PDActionURI;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDNamedDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int mCurrentDpi;

    public PdfiumCore(Context context) {
        mCurrentDpi = context.getResources().getDisplayMetrics().densityDpi;
        PDFBoxResourceLoader.init(context.getApplicationContext());
    }

    /** Opens the document the descriptor reads (and closes the descriptor); a missing or wrong password throws PdfPasswordException. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        try (InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(fd)) {
            return open(PDDocument.load(in, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        try {
            return open(PDDocument.load(data, password == null ? "" : password));
        } catch (InvalidPasswordException e) {
            throw new PdfPasswordException(e.getMessage());
        }
    }

    private static PdfDocument open(PDDocument document) {
        // Drawing and reading need no permission checks once the password has opened the file
        document.setAllSecurityToBeRemoved(true);
        return new PdfDocument(document);
    }

    public int getPageCount(PdfDocument doc) {
        synchronized (doc) {
            return doc.document.getNumberOfPages();
        }
    }

    /** Nothing to load ahead: pdfbox reads a page when it is drawn. Answers the page's index. */
    public long openPage(PdfDocument doc, int pageIndex) {
        if (pageIndex < 0 || pageIndex >= getPageCount(doc)) {
            throw new IllegalArgumentException("No page " + pageIndex);
        }
        return pageIndex;
    }

    /** The page's visible size (crop box, turned by its rotation) in pixels at the screen's density. */
    public Size getPageSize(PdfDocument doc, int index) {
        synchronized (doc) {
            RectF box = pageBox(doc, index);
            return new Size((int) (box.width() * mCurrentDpi / 72), (int) (box.height() * mCurrentDpi / 72));
        }
    }

    /** The page's crop box in points, width and height swapped for a page turned by 90 or 270 degrees. */
    private static RectF pageBox(PdfDocument doc, int index) {
        PDPage page = doc.document.getPage(index);
        PDRectangle box = page.getCropBox();
        if (page.getRotation() % 180 != 0) {
            return new RectF(box.getLowerLeftY(), box.getLowerLeftX(), box.getUpperRightY(), box.getUpperRightX());
        }
        return new RectF(box.getLowerLeftX(), box.getLowerLeftY(), box.getUpperRightX(), box.getUpperRightY());
    }

    /**
     * Draws the page, scaled to sizeX by sizeY pixels and placed at startX, startY (negative for a
     * region further in), into the bitmap on a white ground; what falls outside is cut off.
     */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX,
            int drawSizeY, boolean renderAnnot) {
        synchronized (doc) {
            try {
                RectF box = pageBox(doc, pageIndex);
                Canvas canvas = new Canvas(bitmap);
                canvas.translate(startX, startY);
                canvas.clipRect(0, 0, drawSizeX, drawSizeY);
                // pdfbox fills the page with the paint's colour before it draws the page on it
                Paint ground = new Paint();
                ground.setColor(Color.WHITE);
                doc.renderer.setAnnotationsFilter(annotation -> renderAnnot);
                doc.renderer.renderPageToGraphics(pageIndex, ground, canvas, drawSizeX / box.width(), drawSizeY / box.height());
            } catch (IOException e) {
                throw new IllegalStateException("Page " + pageIndex + " can't be drawn", e);
            }
        }
    }

    public void closeDocument(PdfDocument doc) {
        synchronized (doc) {
            try {
                doc.document.close();
            } catch (IOException ignored) {
                // Closing frees memory only; nothing is written back
            }
        }
    }

    /** The document's outline: each entry with its title, the page it goes to (from 0) and its own entries. */
    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        List<PdfDocument.Bookmark> top = new ArrayList<>();
        synchronized (doc) {
            PDDocumentOutline outline = doc.document.getDocumentCatalog().getDocumentOutline();
            if (outline != null) {
                addBookmarks(doc, outline, top);
            }
        }
        return top;
    }

    private static void addBookmarks(PdfDocument doc, PDOutlineNode node, List<PdfDocument.Bookmark> into) {
        for (PDOutlineItem item : node.children()) {
            PdfDocument.Bookmark bookmark = new PdfDocument.Bookmark();
            bookmark.title = item.getTitle();
            try {
                PDPage page = item.findDestinationPage(doc.document);
                bookmark.pageIdx = page == null ? 0 : Math.max(0, doc.document.getPages().indexOf(page));
            } catch (IOException e) {
                bookmark.pageIdx = 0;
            }
            addBookmarks(doc, item, bookmark.getChildren());
            into.add(bookmark);
        }
    }

    /** The page's links: their areas in page points, and the page (from 0) or address each one goes to. */
    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        List<PdfDocument.Link> links = new ArrayList<>();
        synchronized (doc) {
            try {
                for (PDAnnotation annotation : doc.document.getPage(pageIndex).getAnnotations()) {
                    if (!(annotation instanceof PDAnnotationLink)) {
                        continue;
                    }
                    PDAnnotationLink link = (PDAnnotationLink) annotation;
                    PDRectangle area = link.getRectangle();
                    PDAction action = link.getAction();
                    PDDestination destination = action instanceof PDActionGoTo ? ((PDActionGoTo) action).getDestination() : link.getDestination();
                    if (destination instanceof PDNamedDestination) {
                        destination = doc.document.getDocumentCatalog().findNamedDestinationPage((PDNamedDestination) destination);
                    }
                    Integer page = null;
                    if (destination instanceof PDPageDestination) {
                        int found = ((PDPageDestination) destination).retrievePageNumber();
                        page = found < 0 ? null : found;
                    }
                    String uri = action instanceof PDActionURI ? ((PDActionURI) action).getURI() : null;
                    if (area != null && (page != null || uri != null)) {
                        links.add(new PdfDocument.Link(new RectF(area.getLowerLeftX(), area.getUpperRightY(), area.getUpperRightX(),
                                area.getLowerLeftY()), page, uri));
                    }
                }
            } catch (IOException e) {
                // A page whose annotations can't be read has no links to offer
            }
        }
        return links;
    }

    /** The area in page points (y up from the page's foot) as pixels of the page drawn at startX, startY in sizeX by sizeY. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY, int rotate,
            RectF coords) {
        synchronized (doc) {
            RectF box = pageBox(doc, pageIndex);
            float left = startX + (coords.left - box.left) * sizeX / box.width();
            float right = startX + (coords.right - box.left) * sizeX / box.width();
            float top = startY + (box.bottom - coords.top) * sizeY / box.height();
            float bottom = startY + (box.bottom - coords.bottom) * sizeY / box.height();
            return new RectF(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
        }
    }
}
