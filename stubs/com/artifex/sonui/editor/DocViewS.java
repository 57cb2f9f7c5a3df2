// Stand-in for the Artifex SmartOffice SDK's scrolling document view (the SDK is not served): shows the pages that its adapter method gives, scrolls, passes taps on (a double tap selects what is under the finger), and holds the hooks its subclasses override.
package com.artifex.sonui.editor;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.artifex.solib.SODoc;

public class DocViewS extends FrameLayout {
    protected NUIDocViewS mHostActivity;
    protected float mScale = 1;
    protected long lastTapTime;
    protected float tapX, tapY;
    protected int tapCount;
    protected boolean suppressTap;

    private SODoc doc;
    private int startPage;
    private boolean finished;
    private final SparseArray<View> children = new SparseArray<>();
    private final GestureDetector gestures;

    public DocViewS(Context c) { this(c, null); }
    public DocViewS(Context c, AttributeSet attrs) { this(c, attrs, 0); }

    public DocViewS(Context c, AttributeSet attrs, int defStyle) {
        super(c, attrs, defStyle);
        gestures = new GestureDetector(c, new GestureDetector.SimpleOnGestureListener() {
            @Override public boolean onDown(MotionEvent e) { return true; }
            @Override public boolean onSingleTapUp(MotionEvent e) { return DocViewS.this.onSingleTapUp(e); }
            @Override public void onLongPress(MotionEvent e) { DocViewS.this.onLongPress(e); }
        });
    }

    /** Shows the document (its first page is laid out at the next layout). */
    public void setDoc(SODoc doc) {
        this.doc = doc;
        doc.setLayoutListener(() -> post(this::onLayoutChanged));
        requestLayout();
    }

    public SODoc getDoc() { return doc; }

    /** Takes the host document view (the one on screen) for its bars and keyboard. */
    public void initialize(Context c) {
        mHostActivity = NUIDocViewS.currentNUIDocView();
    }

    public int getStartPage() { return startPage; }
    public void setStartPage(int page) { startPage = page; }

    /** Whether the view was closed with its document. */
    public boolean finished() { return finished; }
    void finish() { finished = true; }

    /** Whether the document may be edited here (the editor, not the viewer). */
    public boolean canEditText() { return mHostActivity != null && mHostActivity.isEditable(); }

    public int getPageCount() { return doc == null ? 0 : doc.getNumPages(); }

    /** A new view of the page. */
    public View getViewFromAdapter(int index) {
        DocPageViewS page = new DocPageViewS((Activity) getContext(), doc, true);
        page.setupPage(index, getWidth(), 1);
        return page;
    }

    /** The view of the page, made and added when first asked for. */
    public View getOrCreateChild(int index) {
        View child = children.get(index);
        if (child == null) {
            child = getViewFromAdapter(index);
            children.put(index, child);
        }
        if (child.getParent() == null) addViewInLayout(child, -1, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return child;
    }

    public void clearChildViews() { children.clear(); }

    /** Lays the pages out again at the scale mScale. */
    public void scaleChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof DocPageViewS) ((DocPageViewS) getChildAt(i)).setScale(mScale);
        }
        requestLayout();
    }

    public void updateDragHandles() {}

    /** Draws the shown pages again (their cells changed). */
    void invalidateCells() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).invalidate();
    }

    public void smoothScrollBy(int dx, int dy) { scrollBy(dx, dy); }

    @Override
    public boolean onTouchEvent(MotionEvent event) { return gestures.onTouchEvent(event); }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (doc != null && getChildCount() == 0 && getPageCount() > 0) getOrCreateChild(0);
        super.onLayout(changed, left, top, right, bottom);
    }

    public boolean onSingleTapUp(MotionEvent e) {
        doSingleTap(e.getX(), e.getY());
        return false;
    }

    /** A tap selects what is under the point, as a double tap does. */
    public void doSingleTap(float x, float y) { selectAt(x, y); }

    public void doDoubleTap(float x, float y) { selectAt(x, y); }

    /** Selects what is under the point (a spreadsheet cell), then reports the new selection. */
    private void selectAt(float x, float y) {
        if (doc == null || getChildCount() == 0 || !(getChildAt(0) instanceof DocPageViewS)) return;
        DocPageViewS page = (DocPageViewS) getChildAt(0);
        android.graphics.PointF p = page.viewToPage(x + getScrollX(), y + getScrollY());
        doc.selectCellAt(page.getPageNumber(), p.x, p.y);
        onSelectionChanged();
        page.invalidate();
    }

    public void onSelectionChanged() {}
    public void onLayoutChanged() {}
    public boolean clearAreaSelection() { return false; }
    public void focusInputView() {}
    public float getFocusScale() { return 1; }
    public float getMiddleScale() { return 1; }
    public float maxScale() { return 5; }
    public void handleStartPage() {}
    public void onLongPress(MotionEvent e) {}
    public void onLongPressMoving(MotionEvent e) {}
    public void onLongPressRelease() {}
    public void onFoundText(int page, RectF box) {}
    public void onShowKeyboard(boolean shown) {}
    public void scrollBoxIntoView(int page, RectF box) {}
    public void scrollBoxIntoView(int page, RectF box, boolean keyboard) { scrollBoxIntoView(page, box); }
    public boolean shouldLayout() { return false; }
    public boolean tapToFocus() { return true; }
    public void resetInputView() {}
    public void setupNoteEditor() {}
    public void showKeyboardAndScroll(Point point) {}
    public void updateReview() {}
}
