// Stand-in for the Artifex SmartOffice SDK's document view for PDF files (the SDK is not served): the plain NUIDocViewS with the annotation bar and insert image; in drawing mode a finger draws ink in the chosen colour (or, with the eraser, takes unsaved ink away), in highlight mode it marks a rectangle; the document keeps the marks until a save writes them into the PDF.
package com.artifex.sonui.editor;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class NUIDocViewSPdf extends NUIDocViewS {
    /** Width of ink lines and reach of the eraser, in page points. */
    private static final float INK_WIDTH = 4, ERASER = 6;
    /** The colour of highlights (translucent when drawn). */
    private static final int HIGHLIGHT = 0xFFFFEB3B;

    private final DocPdfViewS pdfDocView = new DocPdfViewS();
    private int inkLineColor = 0xFF000000;
    private boolean highlightMode;
    private boolean deleteMode;
    private final List<Float> stroke = new ArrayList<>();
    private PointF start;

    public NUIDocViewSPdf(Context context) {
        super(context);
        // The PDF editor's bar: highlight, draw, erase and colour in place of the viewer's buttons
        for (String id : new String[]{"btnEdit", "btnSnap", "btnShare", "btnPrint", "btnMore"}) show(id, GONE);
        for (String id : new String[]{"btnHighLight", "btnDraw", "btnErase", "btnColor", "insert_image_button"}) show(id, VISIBLE);
        onClick("insert_image_button", v -> {
            if (Utilities.getDataLeakHandlers() != null) Utilities.getDataLeakHandlers().insertImageHandler(this);
        });
        pageView().setOnTouchListener((v, e) -> onPageTouch(e));
    }

    private void show(String idName, int visibility) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        View view = id == 0 ? null : findViewById(id);
        if (view != null) view.setVisibility(visibility);
    }

    public DocPdfViewS getPdfDocView() { return pdfDocView; }

    /** Switches drawing mode (leaving the eraser and highlighting) and marks the button. */
    public void onDrawButton(View button) {
        pdfDocView.setDrawMode(!pdfDocView.getDrawMode());
        deleteMode = false;
        if (pdfDocView.getDrawMode()) highlightMode = false;
        button.setSelected(pdfDocView.getDrawMode());
    }

    public void onHighlightButton(View button) {
        highlightMode = !highlightMode;
        button.setSelected(highlightMode);
    }

    /** While drawing, switches the eraser. */
    public void onDeleteButton(View button) {
        deleteMode = pdfDocView.getDrawMode() && !deleteMode;
        button.setSelected(deleteMode);
    }

    public void setInkLineColor(int color) { inkLineColor = color; }
    public int getInkLineColor() { return inkLineColor; }

    private boolean onPageTouch(MotionEvent e) {
        boolean drawing = pdfDocView.getDrawMode();
        if (!drawing && !highlightMode || session == null || session.getDoc() == null) return false;
        PointF p = pagePoint(e.getX(), e.getY());
        if (p == null) return false;
        int page = getPageCurrent();
        if (drawing && deleteMode) {
            if (session.getDoc().eraseInk(page, p.x, p.y, ERASER * Math.max(1, pointsPerPixel()))) refreshPage();
            return true;
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stroke.clear();
                start = p;
                // fall through: the stroke starts where the finger goes down
            case MotionEvent.ACTION_MOVE:
                stroke.add(p.x);
                stroke.add(p.y);
                return true;
            case MotionEvent.ACTION_UP:
                if (start == null) return true;
                if (drawing) {
                    stroke.add(p.x);
                    stroke.add(p.y);
                    float[] points = new float[stroke.size()];
                    for (int i = 0; i < points.length; i++) points[i] = stroke.get(i);
                    session.getDoc().addInk(page, points, inkLineColor, INK_WIDTH);
                } else {
                    session.getDoc().addHighlight(page, new RectF(Math.min(start.x, p.x), Math.min(start.y, p.y),
                            Math.max(start.x, p.x), Math.max(start.y, p.y)), HIGHLIGHT);
                }
                start = null;
                refreshPage();
                return true;
            default:
                return true;
        }
    }
}
