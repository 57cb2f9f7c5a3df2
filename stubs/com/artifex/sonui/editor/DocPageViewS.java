// Stand-in for the Artifex SmartOffice SDK's page view (the SDK is not served): a page at a zoom, white, with the spreadsheet cells edited in this session drawn in their grid places, and the conversions between page points and the view.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOSelectionLimits;

public class DocPageViewS extends View {
    private final SODoc doc;
    private int pageNumber;
    private SOPage page;
    private int baseWidth;
    private float scale = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DocPageViewS(Activity activity, SODoc doc, boolean usePages) {
        super(activity);
        this.doc = doc;
        setBackgroundColor(Color.WHITE);
    }

    /** Shows page {@code pageNumber} fitted to {@code width} pixels. */
    public void setupPage(int pageNumber, int width, int height) {
        this.pageNumber = pageNumber;
        page = doc.getPage(pageNumber, null);
        baseWidth = width;
        requestLayout();
        invalidate();
    }

    void setScale(float scale) {
        this.scale = scale;
        requestLayout();
    }

    public int getPageNumber() { return pageNumber; }
    public SOPage getPage() { return page; }

    /** Pixels per page point. */
    public double getZoomScale() {
        int pageWidth = page == null ? 0 : page.sizeAtZoom(1).x;
        return pageWidth == 0 || baseWidth == 0 ? scale : (double) baseWidth / pageWidth * scale;
    }

    /** No ruler without an engine that knows the cell sizes. */
    public float[] getHorizontalRuler() { return null; }
    public float[] getVerticalRuler() { return null; }

    public void stopRender() {}

    public SOSelectionLimits selectionLimits() { return new SOSelectionLimits(doc.selectedCellBox()); }

    public int pageToView(int value) { return (int) (value * getZoomScale()); }

    public Point pageToView(int x, int y) {
        return new Point(getLeft() + pageToView(x), getTop() + pageToView(y));
    }

    PointF viewToPage(float x, float y) {
        float zoom = (float) getZoomScale();
        return new PointF((x - getLeft()) / zoom, (y - getTop()) / zoom);
    }

    /** A box of the page on the screen. */
    public Rect pageToScreen(RectF box) {
        int[] at = new int[2];
        getLocationOnScreen(at);
        float zoom = (float) getZoomScale();
        return new Rect(at[0] + (int) (box.left * zoom), at[1] + (int) (box.top * zoom), at[0] + (int) (box.right * zoom), at[1] + (int) (box.bottom * zoom));
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        Point size = page == null ? new Point() : page.sizeAtZoom(getZoomScale());
        setMeasuredDimension(Math.max(size.x, 1), Math.max(size.y, 1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float zoom = (float) getZoomScale();
        canvas.scale(zoom, zoom);
        RectF selected = doc.selectedCellBox();
        float w = SODoc.CELL_WIDTH, h = SODoc.CELL_HEIGHT;
        for (int row = 0; row * h < getHeight() / zoom; row++) {
            for (int column = 0; column * w < getWidth() / zoom; column++) {
                String[] cell = doc.cellAt(pageNumber, row, column);
                if (cell == null) continue;
                RectF box = new RectF(column * w, row * h, column * w + w, row * h + h);
                if (!"transparent".equals(cell[2])) {
                    paint.setColor(Color.parseColor(cell[2]));
                    canvas.drawRect(box, paint);
                }
                paint.setColor(Color.parseColor(cell[1]));
                paint.setTextSize(11);
                float width = paint.measureText(cell[0]);
                int align = Integer.parseInt(cell[3]), alignV = Integer.parseInt(cell[4]);
                canvas.drawText(cell[0], box.left + 2 + (box.width() - 4 - width) * align / 2f, box.top + 13 + 4 * (alignV - 1), paint);
            }
        }
        if (selected != null) {
            paint.setColor(0xFF217346);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(selected, paint);
            paint.setStyle(Paint.Style.FILL);
        }
    }
}
