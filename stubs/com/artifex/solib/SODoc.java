// Stand-in for the Artifex SmartOffice SDK's open document (the SDK is not served; no document engine is rebuilt): it knows its file and page count (PDF pages counted, sized and drawn with pdfbox-android; a picture is one page showing it, a text file pages of its lines; other types count as one blank page), keeps the ink strokes, highlights and inserted images put on a PDF until a save writes them into the file (as PDF annotations and page content), saves by copying the file, and exports to PDF only what is a PDF already.
package com.artifex.solib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.encryption.InvalidPasswordException;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDColor;
import com.tom_roush.pdfbox.pdmodel.graphics.color.PDDeviceRGB;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotationTextMarkup;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDBorderStyleDictionary;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SODoc {
    /** Save result codes passed to the listeners: 0 saved, 1 failed. */
    public static final int SAVE_OK = 0, SAVE_FAILED = 1;
    /** The size of a spreadsheet cell, in page points. */
    public static final float CELL_WIDTH = SheetCells.WIDTH, CELL_HEIGHT = SheetCells.HEIGHT;

    private String path;
    private int pageCount;
    /** A presentation's slide transitions, a workbook's sheet names (read from the file's package). */
    private List<String[]> slides;
    private List<String> sheets;
    private final SheetCells cells = new SheetCells();
    /** Told when the document's layout changed (a cell's text was set). */
    private Runnable layoutListener;
    private boolean needsPassword;
    private boolean modified;
    private boolean loaded;
    private final List<RectF> pdfPageBoxes = new ArrayList<>();

    /** A stroke or highlight drawn on a page and not yet saved; points in page points, y downwards. */
    private static final class Mark {
        final int page;
        final boolean highlight;
        final float[] points;
        final int color;
        final float width;
        /** The file of an inserted image (the points are then its box), or null. */
        String image;

        Mark(int page, boolean highlight, float[] points, int color, float width) {
            this.page = page;
            this.highlight = highlight;
            this.points = points;
            this.color = color;
            this.width = width;
        }

        RectF bounds() {
            RectF r = new RectF(points[0], points[1], points[0], points[1]);
            for (int i = 2; i < points.length; i += 2) r.union(points[i], points[i + 1]);
            if (!highlight) r.inset(-width, -width);
            return r;
        }
    }

    private final List<Mark> marks = new ArrayList<>();
    private final List<Mark> undone = new ArrayList<>();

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
        } else if (isPicture()) {
            android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
            size.inJustDecodeBounds = true;
            android.graphics.BitmapFactory.decodeFile(path, size);
            if (size.outWidth > 0 && size.outHeight > 0) pdfPageBoxes.add(new RectF(0, 0, size.outWidth, size.outHeight));
            pageCount = 1;
        } else if (FileUtils.hasExtension(path, "txt")) {
            try {
                for (String line : new String(java.nio.file.Files.readAllBytes(f.toPath()), java.nio.charset.StandardCharsets.UTF_8).split("\r?\n", -1))
                    for (int i = 0; i == 0 || i < line.length(); i += TEXT_COLUMNS) textLines.add(line.substring(i, Math.min(line.length(), i + TEXT_COLUMNS)));
            } catch (IOException e) {
                return false;
            }
            pageCount = Math.max(1, (textLines.size() + TEXT_ROWS - 1) / TEXT_ROWS);
        } else {
            slides = FileUtils.hasExtension(path, "pptx") ? OfficeParts.slides(path) : null;
            sheets = FileUtils.hasExtension(path, "xlsx") ? OfficeParts.sheets(path) : null;
            pageCount = slides != null ? slides.size() : sheets != null ? sheets.size() : 1;
        }
        loaded = true;
        return true;
    }

    /** Lines and characters of a text file's page (10 pt type on a letter page). */
    private static final int TEXT_ROWS = 60, TEXT_COLUMNS = 90;
    private final List<String> textLines = new ArrayList<>();

    private boolean isPicture() {
        for (String e : new String[]{"jpg", "jpeg", "png", "bmp", "gif", "webp"}) if (FileUtils.hasExtension(path, e)) return true;
        return false;
    }

    /** Whether pages show the document's content (PDFs, pictures and text files); other documents show blank pages. */
    public boolean showsContent() {
        return FileUtils.hasExtension(path, "pdf") || isPicture() || FileUtils.hasExtension(path, "txt");
    }

    /** Sets the file of a document that a library opens before it knows the path. */
    protected void setPath(String path) { this.path = path; }

    /** A slide's transition as its file names it: {name, direction ("horz", "vert" ...), speed ("slow", "med", "fast")}; null if none. */
    public String[] slideTransition(int page) {
        return slides != null && page >= 0 && page < slides.size() ? slides.get(page) : null;
    }

    /** The name of a workbook's sheet (page), or null. */
    String sheetName(int page) {
        return sheets != null && page >= 0 && page < sheets.size() ? sheets.get(page) : null;
    }

    public void setLayoutListener(Runnable listener) { layoutListener = listener; }

    /** Selects the spreadsheet cell under the point (page points) of the page. */
    public void selectCellAt(int page, float x, float y) {
        cells.select(page, x, y);
    }

    public boolean getSelectionCanHaveTextAltered() { return cells.hasSelection(); }

    public void setSelectionText(String text, int cursor, boolean commit) {
        SheetCells.Cell cell = cells.selected();
        if (cell == null) return;
        cell.text = text;
        modified = true;
        if (layoutListener != null) layoutListener.run();
    }

    public int getSelectionAlignment() { SheetCells.Cell c = cells.selected(); return c == null ? -1 : c.align; }
    public int getSelectionAlignmentV() { SheetCells.Cell c = cells.selected(); return c == null ? -1 : c.alignV; }
    public void setSelectionAlignment(int align) { SheetCells.Cell c = cells.selected(); if (c != null) { c.align = align; modified = true; } }
    public void setSelectionAlignmentV(int align) { SheetCells.Cell c = cells.selected(); if (c != null) { c.alignV = align; modified = true; } }
    public String getSelectionFontColor() { SheetCells.Cell c = cells.selected(); return c == null ? null : c.fontColor; }
    public String getSelectionBackgroundColor() { SheetCells.Cell c = cells.selected(); return c == null ? null : c.fillColor; }
    public void setSelectionFontColor(String color) { SheetCells.Cell c = cells.selected(); if (c != null) { c.fontColor = color; modified = true; } }
    public void setSelectionBackgroundColor(String color) { SheetCells.Cell c = cells.selected(); if (c != null) { c.fillColor = color; modified = true; } }

    /** The fill colours offered for cells. */
    public String[] getBgColorList() {
        return new String[]{"#FFFFFF", "#FFFF00", "#FFC000", "#FF0000", "#92D050", "#00B050", "#00B0F0", "#0070C0", "#7030A0", "#D9D9D9"};
    }

    public void deleteRows() { cells.delete(true); modified = true; }
    public void deleteColumns() { cells.delete(false); modified = true; }

    /** The cell at row and column of a sheet as edited: {text, font colour, fill colour, horizontal and vertical alignment}; null if untouched. */
    public String[] cellAt(int page, int row, int column) {
        SheetCells.Cell c = cells.get(page, row, column);
        return c == null ? null : new String[]{c.text, c.fontColor, c.fillColor, String.valueOf(c.align), String.valueOf(c.alignV)};
    }

    /** The selected cell's box in page points, or null. */
    public RectF selectedCellBox() {
        if (!cells.hasSelection()) return null;
        return new RectF(cells.column * SheetCells.WIDTH, cells.row * SheetCells.HEIGHT,
                (cells.column + 1) * SheetCells.WIDTH, (cells.row + 1) * SheetCells.HEIGHT);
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

    /** Adds an ink stroke (x, y pairs in page points) in the colour and width given. */
    public void addInk(int page, float[] points, int color, float width) {
        addMark(new Mark(page, false, points, color, width));
    }

    /** Inserts the image file in the middle of the page, at most half the page wide. */
    public void addImage(int page, String imagePath) {
        android.graphics.BitmapFactory.Options size = new android.graphics.BitmapFactory.Options();
        size.inJustDecodeBounds = true;
        android.graphics.BitmapFactory.decodeFile(imagePath, size);
        if (size.outWidth <= 0 || size.outHeight <= 0) return;
        RectF box = pageBox(page);
        float w = Math.min(size.outWidth, box.width() / 2), h = w * size.outHeight / size.outWidth;
        Mark mark = new Mark(page, false, new float[]{box.centerX() - w / 2, box.centerY() - h / 2, box.centerX() + w / 2, box.centerY() + h / 2}, 0, 0);
        mark.image = imagePath;
        addMark(mark);
    }

    /** Adds a highlight over the rectangle (page points). */
    public void addHighlight(int page, RectF rect, int color) {
        addMark(new Mark(page, true, new float[]{rect.left, rect.top, rect.right, rect.bottom}, color, 0));
    }

    private void addMark(Mark mark) {
        marks.add(mark);
        undone.clear();
        modified = true;
    }

    /** Removes the unsaved ink strokes that pass within {@code radius} of the point; true if one went. */
    public boolean eraseInk(int page, float x, float y, float radius) {
        boolean erased = false;
        for (int i = marks.size() - 1; i >= 0; i--) {
            Mark m = marks.get(i);
            if (m.page != page || m.highlight || m.image != null) continue;
            for (int j = 0; j < m.points.length; j += 2) {
                if (Math.hypot(m.points[j] - x, m.points[j + 1] - y) <= radius + m.width / 2) {
                    marks.remove(i);
                    erased = modified = true;
                    break;
                }
            }
        }
        return erased;
    }

    /** Takes back the last unsaved stroke or highlight; false when there is none. */
    public boolean undo() {
        if (marks.isEmpty()) return false;
        undone.add(marks.remove(marks.size() - 1));
        modified = true;
        return true;
    }

    /** Puts back the last stroke or highlight taken back; false when there is none. */
    public boolean redo() {
        if (undone.isEmpty()) return false;
        marks.add(undone.remove(undone.size() - 1));
        modified = true;
        return true;
    }

    /** Writes the unsaved strokes and highlights into the PDF file as ink and highlight annotations; false if it can't. */
    private boolean writeMarks() {
        if (marks.isEmpty()) return true;
        File file = new File(path);
        File written = new File(path + ".saving");
        try (PDDocument pdf = PDDocument.load(file)) {
            for (Mark m : marks) {
                PDPage page = pdf.getPage(m.page);
                float height = page.getMediaBox().getHeight();
                float[] flipped = new float[m.points.length];
                for (int i = 0; i < flipped.length; i += 2) {
                    flipped[i] = m.points[i];
                    flipped[i + 1] = height - m.points[i + 1];
                }
                if (m.image != null) {
                    android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeFile(m.image);
                    if (bitmap == null) continue;
                    try (com.tom_roush.pdfbox.pdmodel.PDPageContentStream content = new com.tom_roush.pdfbox.pdmodel.PDPageContentStream(pdf, page,
                            com.tom_roush.pdfbox.pdmodel.PDPageContentStream.AppendMode.APPEND, true, true)) {
                        content.drawImage(com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory.createFromImage(pdf, bitmap),
                                m.points[0], height - m.points[3], m.points[2] - m.points[0], m.points[3] - m.points[1]);
                    }
                    continue;
                }
                PDAnnotationMarkup annotation;
                if (m.highlight) {
                    PDAnnotationTextMarkup highlight = new PDAnnotationTextMarkup(PDAnnotationTextMarkup.SUB_TYPE_HIGHLIGHT);
                    highlight.setQuadPoints(new float[]{flipped[0], flipped[1], flipped[2], flipped[1], flipped[0], flipped[3], flipped[2], flipped[3]});
                    annotation = highlight;
                } else {
                    annotation = new PDAnnotationMarkup();
                    annotation.getCOSObject().setName(COSName.SUBTYPE, PDAnnotationMarkup.SUB_TYPE_INK);
                    annotation.setInkList(new float[][]{flipped});
                    PDBorderStyleDictionary border = new PDBorderStyleDictionary();
                    border.setWidth(m.width);
                    annotation.setBorderStyle(border);
                }
                RectF b = m.bounds();
                annotation.setRectangle(new PDRectangle(b.left, height - b.bottom, b.width(), b.height()));
                annotation.setColor(new PDColor(new float[]{((m.color >> 16) & 255) / 255f, ((m.color >> 8) & 255) / 255f,
                        (m.color & 255) / 255f}, PDDeviceRGB.INSTANCE));
                annotation.setPrinted(true);
                annotation.constructAppearances(pdf);
                page.getAnnotations().add(annotation);
            }
            pdf.save(written);
        } catch (IOException | RuntimeException e) {
            written.delete();
            return false;
        }
        if (!written.renameTo(file)) return false;
        marks.clear();
        undone.clear();
        return true;
    }

    /** Saves the document to {@code toPath} (its file, with the unsaved marks written in) and reports the result. */
    public void a(String toPath, SODocSaveListener listener) {
        boolean ok = writeMarks() && (toPath.equals(path) || FileUtils.copyFile(path, toPath, true));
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
        boolean ok = FileUtils.hasExtension(path, "pdf") && writeMarks() && FileUtils.copyFile(path, toPath, true);
        if (listener != null) listener.onComplete(ok ? SAVE_OK : SAVE_FAILED, 0);
    }

    public void b(String toPath, boolean flatten, o_2 listener) {
        b(toPath, flatten, (result, errorCode) -> { if (listener != null) listener.a(result); });
    }

    public void abortLoad() {}

    /** Releases the document. */
    public void M() {}

    /** The selected cell's text (no other selections without an engine). */
    public String getSelectionAsText() { SheetCells.Cell c = cells.selected(); return c == null ? "" : c.text; }
    public void setSelectionText(String text) { setSelectionText(text, 0, true); }
    public void clearSelection() { cells.clearSelection(); }
    public SOSelectionTableRange selectionTableRange() {
        return cells.hasSelection() ? new SOSelectionTableRange(cells.row, cells.column, 1, 1) : null;
    }

    /** The page's size in points (a PDF page's media box; US letter otherwise). */
    RectF pageBox(int page) {
        return page >= 0 && page < pdfPageBoxes.size() ? pdfPageBoxes.get(page) : new RectF(0, 0, 612, 792);
    }

    /** Draws a page of a picture or text file scaled into the bitmap. */
    private boolean renderContent(int page, Bitmap target) {
        Canvas canvas = new Canvas(target);
        if (isPicture()) {
            Bitmap picture = android.graphics.BitmapFactory.decodeFile(path);
            if (picture == null) return false;
            canvas.drawBitmap(picture, null, new Rect(0, 0, target.getWidth(), target.getHeight()), null);
            return true;
        }
        float scale = target.getWidth() / pageBox(page).width();
        canvas.scale(scale, scale);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(10);
        for (int i = 0; i < TEXT_ROWS && page * TEXT_ROWS + i < textLines.size(); i++)
            canvas.drawText(textLines.get(page * TEXT_ROWS + i), 36, 48 + i * 12, paint);
        return true;
    }

    /** Draws a page scaled into the bitmap; false when the stand-in shows no content for this document or it can't be drawn. */
    boolean renderPage(int page, Bitmap target) {
        if (page < 0 || page >= pageCount) return false;
        if (!FileUtils.hasExtension(path, "pdf")) return showsContent() && renderContent(page, target);
        try (PDDocument pdf = PDDocument.load(new File(path))) {
            float scale = target.getWidth() / pageBox(page).width();
            Bitmap image = new PDFRenderer(pdf).renderImage(page, scale);
            Canvas canvas = new Canvas(target);
            canvas.drawBitmap(image, null, new Rect(0, 0, target.getWidth(), target.getHeight()), null);
            canvas.scale(scale, scale);
            for (Mark m : marks) if (m.page == page) drawMark(canvas, m);
            return true;
        } catch (IOException | RuntimeException e) {
            return false;
        }
    }

    private static void drawMark(Canvas canvas, Mark m) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (m.image != null) {
            Bitmap image = android.graphics.BitmapFactory.decodeFile(m.image);
            if (image != null) canvas.drawBitmap(image, null, new RectF(m.points[0], m.points[1], m.points[2], m.points[3]), paint);
            return;
        }
        paint.setColor(m.color);
        if (m.highlight) {
            paint.setAlpha(96);
            canvas.drawRect(m.points[0], m.points[1], m.points[2], m.points[3], paint);
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(m.width);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Path line = new Path();
        line.moveTo(m.points[0], m.points[1]);
        for (int i = 2; i < m.points.length; i += 2) line.lineTo(m.points[i], m.points[i + 1]);
        canvas.drawPath(line, paint);
    }
}
