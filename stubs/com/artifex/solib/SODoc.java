// Stand-in for the Artifex SmartOffice SDK's open document (the SDK is not served; no document engine is rebuilt): it knows its file and page count (PDF pages counted, sized and drawn with pdfbox-android; other types count as one blank page), saves by copying the file, and exports to PDF only what is a PDF already.
package com.artifex.solib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SODoc {
    /** Save result codes passed to the listeners: 0 saved, 1 failed. */
    public static final int SAVE_OK = 0, SAVE_FAILED = 1;

    private final String path;
    private int pageCount;
    private boolean needsPassword;
    private boolean modified;
    private boolean loaded;
    private final List<RectF> pdfPageBoxes = new ArrayList<>();

    public SODoc(String path) {
        this.path = path;
    }

    /** Reads the page count; false when the file can't be read. */
    boolean load(Context context) {
        File f = new File(path);
        if (!f.isFile()) return false;
        if (FileUtils.hasExtension(path, "pdf")) {
            PDFBoxResourceLoader.init(context.getApplicationContext());
            try (PDDocument pdf = PDDocument.load(f)) {
                pageCount = pdf.getNumberOfPages();
                for (PDPage p : pdf.getPages())
                    pdfPageBoxes.add(new RectF(0, 0, p.getMediaBox().getWidth(), p.getMediaBox().getHeight()));
            } catch (InvalidPasswordException e) {
                needsPassword = true;
                pageCount = 0;
            } catch (IOException e) {
                return false;
            }
        } else {
            pageCount = 1;
        }
        loaded = true;
        return true;
    }

    public String getPath() { return path; }
    public int r() { return pageCount; }
    public int getNumPages() { return pageCount; }
    public boolean needsPassword() { return needsPassword; }
    public boolean getHasBeenModified() { return modified; }
    public void setHasBeenModified(boolean modified) { this.modified = modified; }
    /** Whether the document can be saved (it was loaded). */
    public boolean i() { return loaded; }
    public boolean canPrint() { return loaded; }

    public SOPage getPage(int pageNumber, SOPageListener listener) {
        return new SOPage(this, pageNumber);
    }

    /** Saves the document to {@code toPath} (a copy of its file) and reports the result. */
    public void a(String toPath, SODocSaveListener listener) {
        boolean ok = toPath.equals(path) || FileUtils.copyFile(path, toPath, true);
        if (ok) modified = false;
        if (listener != null) listener.onComplete(ok ? SAVE_OK : SAVE_FAILED, 0);
    }

    /** As {@link #a(String, SODocSaveListener)}, reporting only the result. */
    public void a(String toPath, o_2 listener) {
        a(toPath, (result, errorCode) -> { if (listener != null) listener.a(result); });
    }

    /** Takes {@code newPath} as the document's file after a save there. */
    public void a(String newPath) {
        modified = false;
    }

    /** Exports as PDF to {@code toPath}: only a PDF can be written without a document engine, others fail. */
    public void b(String toPath, boolean flatten, SODocSaveListener listener) {
        boolean ok = FileUtils.hasExtension(path, "pdf") && FileUtils.copyFile(path, toPath, true);
        if (listener != null) listener.onComplete(ok ? SAVE_OK : SAVE_FAILED, 0);
    }

    public void b(String toPath, boolean flatten, o_2 listener) {
        b(toPath, flatten, (result, errorCode) -> { if (listener != null) listener.a(result); });
    }

    public void abortLoad() {}

    /** Releases the document. */
    public void M() {}

    /** The plain stand-in has no selection. */
    public String getSelectionAsText() { return ""; }
    public void setSelectionText(String text) { modified = true; }
    public void clearSelection() {}
    public SOSelectionTableRange selectionTableRange() { return null; }

    /** The page's size in points (a PDF page's media box; US letter otherwise). */
    RectF pageBox(int page) {
        return page >= 0 && page < pdfPageBoxes.size() ? pdfPageBoxes.get(page) : new RectF(0, 0, 612, 792);
    }

    /** Draws a PDF page scaled into the bitmap; false when this is no PDF or it can't be drawn. */
    boolean renderPage(int page, Bitmap target) {
        if (!FileUtils.hasExtension(path, "pdf") || page < 0 || page >= pageCount) return false;
        try (PDDocument pdf = PDDocument.load(new File(path))) {
            float scale = target.getWidth() / pageBox(page).width();
            Bitmap image = new PDFRenderer(pdf).renderImage(page, scale);
            new Canvas(target).drawBitmap(image, null, new Rect(0, 0, target.getWidth(), target.getHeight()), null);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }
}
