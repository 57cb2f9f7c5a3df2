package com.artifex.sonui.editor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.artifex.solib.SODoc;
import com.artifex.solib.SOPage;
import com.artifex.solib.SOSelectionTableRange;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Excel multi-sheet document view.
 *
 * Each sheet is treated as a single "page".
 *
 * Text input appears in a special text-edit-field when the user starts
 * editing any cell.
 *
 */

@SuppressWarnings( "unused" )

public class DocExcelViewS extends DocViewS implements SOEditTextOnEditorActionListener
{
    private Context hostContext;

    private SOEditText cellEditor;
    private SOTextView fxButton;

    // state for sheet view
    Map<String, Integer> scrollXBySheet = new HashMap<>();
    Map<String, Integer> scrollYBySheet = new HashMap<>();
    Map<String, Float> scaleBySheet = new HashMap<>();

    private HorizontalRuler horizontalRuler = null;
    private VerticalRuler verticalRuler = null;


    public DocExcelViewS( Context c )
    {
        super( c );
    }

    public DocExcelViewS( Context c, AttributeSet attrs )
    {
        super( c, attrs );
    }

    public DocExcelViewS( Context c, AttributeSet attrs, int defStyle )
    {
        super( c, attrs, defStyle );
    }

    @Override
    public boolean clearAreaSelection()
    {
        // no op
        return false;
    }

    public int countColumns()
    {
        int columns;

        // get reference to page, and compute its column size, from ruler information
        DocPageViewS pv = (DocPageViewS) getOrCreateChild(0);
        float[] hRuler  = pv.getHorizontalRuler();
        // Ruler entries are boundaries, so n entries bound n - 1 columns. The ruler must be
        // non-null.
        columns = hRuler.length - 1;

        return columns;
    }

    public int countRows()
    {
        int rows;

        // get reference to page, and compute its row size, from ruler information
        DocPageViewS pv = (DocPageViewS) getOrCreateChild(0);
        float[] vRuler  = pv.getVerticalRuler();
        // n vertical ruler entries bound n - 1 rows. The ruler must be non-null.
        rows = vRuler.length - 1;

        return rows;
    }

    @Override
    public void focusInputView()
    {
        // no op
    }

    public int getCurrentSheet()
    {
        return sheetIndex;
    }

    public String getEditText()
    {
        return cellEditor.getText().toString();
    }

    @Override
    public float getFocusScale()
    {
        return 5.0f;
    }

    @Override
    public float getMiddleScale()
    {
        return 3.0f;
    }

    // this is the number of pages we show in our "page viewer"
    // each sheet is shown as a single page
    @Override
    public int getPageCount()
    {
        // At most one page is ever reported, because only the current sheet is shown.
        // super.getPageCount is still used elsewhere as the number of sheets.
        if (super.getPageCount() == 0)
        {
            return 0;
        }
        else
        {
            return 1;
        }
    }

    public String getPageTitle( int index )
    {
        String title = "";
        DocPageViewS pv = (DocPageViewS) super.getViewFromAdapter(index);
        if (pv != null)
        {
            SOPage page = pv.getPage();
            if (page != null)
                title = page.getPageTitle();
        }
        return title;
    }

    /**
     * Returns the actual page view for the given index.
     * This page view is persistent.
     */
    @Override
    public View getViewFromAdapter( int index )
    {
        // One page view is created on first use and reused for every sheet. The index is ignored
        // and the view is re-set-up for sheetIndex on each call. hostContext must already be an
        // Activity set by initialize.
        if (sheetPageView == null) {
            Activity activity = (Activity)hostContext;
            sheetPageView = new DocPageViewS( activity, getDoc(), false );
        }
        sheetPageView.setupPage( sheetIndex, getWidth(), 1 );
        return sheetPageView;
    }

    @Override
    public float maxScale()
    {
        return 50;
    }

    @Override
    public void handleStartPage()
    {
        // the start page selects a sheet; it is ignored if not positive.
        if (getStartPage() > 0)
        {
            // The start page is 1-based and is reset to 0, so a given start page is applied only
            // once.
            setCurrentSheet( getStartPage() - 1 );
            setStartPage( 0 );
        }
    }

    @Override
    public void initialize( Context c )
    {
        super.initialize( c );

        hostContext = c;
        Activity activity = (Activity)c;

        // The context must be an Activity whose layout holds text_input and fx_button.
        cellEditor = activity.findViewById(R.id.text_input);
        cellEditor.setImeActionLabel(hostContext.getString(R.string.sodk_editor_ime_action_label_done), 66);
        cellEditor.setOnEditorActionListener( this );

        fxButton = activity.findViewById(R.id.fx_button);

        cellEditor.setCustomSelectionActionModeCallback(Utilities.editFieldDlpHandler);
    }

    public void insertEditText(String str )
    {
        // insert text at cursor
        int start = Math.max( cellEditor.getSelectionStart(), 0 );
        int end = Math.max( cellEditor.getSelectionEnd(), 0 );
        cellEditor.getText().replace( Math.min(start, end), Math.max( start, end ), str, 0, str.length() );
    }

    @Override
    public void onLongPress( MotionEvent e )
    {
        // nothing
    }

    @Override
    public void onLongPressMoving( MotionEvent e )
    {
        // nothing
    }

    @Override
    public void onLongPressRelease()
    {
        // nothing
    }

    @Override
    public boolean onEditorAction(SOEditText v, int actionId, KeyEvent event) {
        Utilities.hideKeyboard(getContext());
        cellEditor.clearFocus();
        // The whole editor text is committed to the selection whatever actionId is.
        String edit = cellEditor.getText().toString();
        getDoc().setSelectionText(edit, 0, true);
        return true;
    }

    @Override
    public void onFoundText(int sheetIndex, RectF rect)
    {
        // User is in the middle of a search.
        // Switch sheets, and pan to what was found.
        clickSheetEnabled = false;
        mHostActivity.clickSheetButton(sheetIndex,true);
        clickSheetEnabled = true;

        scrollBoxIntoView(sheetIndex, rect, true);
    }

    @Override
    public void onLayout( boolean changed, int left, int top, int right, int bottom )
    {
        super.onLayout( changed, left, top, right, bottom );
        // Nothing more is done once finished() is true. Otherwise the rulers are refreshed on
        // every layout to follow scroll and zoom.
        if (finished())
        {
            return;
        }

        // make sure we are showing the correct sheet
        handleStartPage();

        if (canEditText() && !NUIDocViewS.currentNUIDocView().isFullScreen())
        {
            Activity activity = ((Activity)hostContext);
            activity.findViewById(R.id.fx_bar).setVisibility(VISIBLE);
        }

        updateRulers();
    }

    @Override
    public void onLayoutChanged()
    {
        super.onLayoutChanged();

        // Process any pending tap actions
        if (pendingTapAction != null) {
            pendingTapAction.run();
            pendingTapAction = null;
        }
    }

    @Override
    public void onSelectionChanged()
    {
        super.onSelectionChanged();

        SODoc doc = getDoc();
        // The editor and the fx button are enabled only while the selection's text can be altered.
        boolean canEdit = doc.getSelectionCanHaveTextAltered();
        cellEditor.setEnabled(canEdit);
        fxButton.setEnabled(canEdit);

        if (canEdit) {
            /*
             * Make the editText focusable before we focus on it.
             */
            cellEditor.setFocusableInTouchMode( true );
            boolean isLandscapePhone = NUIDocViewS.currentNUIDocView().isLandscapePhone();
            if (!isLandscapePhone && tapPending) {
                cellEditor.requestFocus();
                Utilities.showKeyboard(getContext());
            }

            copySelectionToEdit();
        }
        else
        {
            // text can't be altered - kill the keyboard
            cellEditor.clearFocus();
            Utilities.hideKeyboard(getContext());
            cellEditor.setText("");
        }

        tapPending = false;
    }

    @Override
    public void onShowKeyboard(boolean bringup)
    {
        if (!bringup)
        {
            // on keyboard hide, copy the edit text to a single selected cell
            SODoc doc = getDoc();
            SOSelectionTableRange sel = (doc == null ? null : doc.selectionTableRange());
            // Only a single-cell selection receives the edit text, and it is copied before the
            // base class handles the keyboard change.
            if (sel != null && sel.rowCount()==1 && sel.columnCount()==1)
            {
                copyEditTextToCell();
            }
        }
        super.onShowKeyboard(bringup);
    }

    @Override
    public void doSingleTap( float x, float y )
    {
        // onSelectionChanged reads tapPending to decide whether to focus the editor and show the
        // keyboard, and then resets it.
        tapPending = true;
        // When the edit changed the cell, the tap is deferred until onLayoutChanged runs
        // pendingTapAction.
        if (copyEditTextToCell())
        {
            // the cell changed - wait for the layout to change before applying the tap
            pendingTapAction  = new Runnable()
            {
                public void run()
                {
                    applySingleTapSelection(x, y);
                }
            };
        }
        else
        {
            applySingleTapSelection(x, y);
        }
    }

    private void applySingleTapSelection(float x, float y)
    {
        // The cell under the tap is selected, then the editor is filled from its text.
        super.doSingleTap(x, y);
        setEditText(getDoc().getSelectionAsText());
    }

    @Override
    public boolean onSingleTapUp( MotionEvent e )
    {
        long time = System.currentTimeMillis();
        // A second tap within 300 ms is a double tap at the first tap's position. lastTapTime is
        // reset to 0 so a third tap starts a new sequence.
        if (lastTapTime  != 0 && (time - lastTapTime) < 300) {
            tapCount = 2;
            if (!suppressTap)
                doDoubleTap( tapX, tapY );
            lastTapTime = 0;
        }
        else
        {
            lastTapTime = time;
            tapX = e.getX();
            tapY = e.getY();
            if (!suppressTap)
            {
                // in the edit activity a single tap is handled as a double tap
                if (hostContext instanceof EditDocumentActivity) {
                    doDoubleTap(tapX, tapY);
                }else {
                    doSingleTap(tapX, tapY);
                }
            }
            tapCount = 1;
        }

        // suppressTap blocks only the one tap that follows it being set.
        suppressTap = false;
        return false; // don't swallow the event
    }

    public void scrollSelectedCellAboveKeyboard()
    {
        DocPageViewS pv = (DocPageViewS) getOrCreateChild(getCurrentSheet());
        Rect cellDevice = pv.pageToScreen(pv.selectionLimits().getBox());

        Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);

        // The usable band ends at the screen height minus the keyboard height.
        int bottomEdge = getResources().getDisplayMetrics().heightPixels - mHostActivity.getKeyboardHeight();

        visibleRect.bottom = bottomEdge;

        if (cellDevice.top < visibleRect.top || cellDevice.bottom > bottomEdge)
        {
            // Example: visible top 100, bottom edge 900 and a cell from 1000 to 1040 give 500 - 20
            // - 1020 = -540.
            int shift = ((visibleRect.top + bottomEdge) / 2) - cellDevice.height() / 2 - ((cellDevice.top + cellDevice.bottom) / 2);
            smoothScrollBy(0, shift);
        }
    }

    @Override
    public void scrollBoxIntoView( int page, RectF box )
    {
        Rect visibleRect = new Rect();
        getGlobalVisibleRect(visibleRect);
        // The visible rectangle is moved so its top is 0, to match the view coordinates computed
        // below.
        visibleRect.offset(0, -visibleRect.top);

        // View coords for the bottom of the returned page
        DocPageViewS pv = (DocPageViewS) getOrCreateChild(page);
        Point void0Point = new Point((int) box.left, (int) box.bottom);
        Point bestP = pv.pageToView(void0Point.x, void0Point.y);
        // Only the bottom-left corner of the box is tested. The scroll centres that point
        // vertically when it lies outside the visible range.
        bestP.y -= getScrollY();

        if (bestP.y < visibleRect.top || bestP.y > visibleRect.bottom)
        {
            int texMidY = (visibleRect.top + visibleRect.bottom) / 2;
            smoothScrollBy(0, (int) texMidY - bestP.y);
        }
    }

    @Override
    public void scrollBoxIntoView( int page, RectF box, boolean bKeyboard )
    {
       super.scrollBoxIntoView(page, box, bKeyboard);
    }

    @Override
    public boolean shouldLayout()
    {
        return true;
    }

    @Override
    public boolean tapToFocus()
    {
        return false;
    }

    @Override
    public void resetInputView()
    {
        // no op
    }

    @Override
    public void setupNoteEditor()
    {
        // no op
    }

    @Override
    public void showKeyboardAndScroll( Point point )
    {
        // no op
    }

    @Override
    public void updateReview()
    {
        // no op
    }

    @SuppressLint("WrongConstant")
    public void setCurrentSheet( int index )
    {
        // save scroll state of sheet we're leaving
        if (sheetIndex < super.getPageCount())
        {
            String title = getPageTitle(sheetIndex);
            if (scaleBySheet.containsKey(title))
            {
                int scrollX = getScrollX();
                int scrollY = getScrollY();
                scrollXBySheet.put(title, scrollX);
                scrollYBySheet.put(title, scrollY);
                scaleBySheet.put(title, mScale);
            }
        }

        // Set the current sheet we are looking at.
        if (index != sheetIndex || !sheetInitialized)
        {
            sheetInitialized = true;

            // make sure to stop the render on the old PageView
            DocPageViewS pv = (DocPageViewS) getOrCreateChild(0);
            if (pv != null)
                pv.stopRender();

            sheetIndex = index;

            String title = getPageTitle(sheetIndex);

            Integer oldScrollX = scrollXBySheet.get(title);
            Integer oldScrollY = scrollYBySheet.get(title);
            Float scY = scaleBySheet.get(title);
            if (scY == null)
                scY = computeDefaultScale( sheetIndex );
            // Storing the scale marks this sheet as visited, so its scroll and scale are saved
            // when it is left.
            scaleBySheet.put( title, scY );

            // clear all the views - pages use the pagecount of the parent
            clearChildViews();
            removeAllViewsInLayout();

            pv = (DocPageViewS) getOrCreateChild(0);
            if (pv != null)
            {
                // Show/hide rulers based on ruler presence
                LinearLayout rulerHolder = ((Activity)getContext()).findViewById(R.id.hruler_holder);
                float[] hruler = pv.getHorizontalRuler();
                // A ruler is hidden when the sheet gives it no graduations.
                rulerHolder.setVisibility(hruler == null || hruler.length<=0 ? GONE : VISIBLE);
                VerticalRuler vruler = ((Activity)getContext()).findViewById(R.id.vertical_ruler);
                float[] vrulerScale = pv.getVerticalRuler();
                vruler.setVisibility(vrulerScale == null || vrulerScale.length<=0 ? GONE : VISIBLE);
            }

            updateDragHandles();

            // mScale is set before scaleChildren so the children are scaled for the new sheet.
            mScale = scY;

            scaleChildren();
        }
    }

    /**
     * Worksheets can be many different sizes, so scaling must be adjusted appropriately depending on size.
     * Returns a scale factor that will look good in the doc view.
     */
    private float computeDefaultScale( int sheetIndex )
    {
        DocPageViewS pv = (DocPageViewS) getOrCreateChild(sheetIndex);
        float[] verticalRuler = pv.getVerticalRuler();
        if (verticalRuler != null && verticalRuler.length >= 2) {
            // Averages row heights over at most the first 100 rows, since 101 ruler entries bound
            // 100 rows. Example: ruler [0, 20, 40, 60] gives count 4, sum 60 and an average of 20.
            int count = Math.min( verticalRuler.length, 101 );
            float sum = 0;
            for (int i=1; i<count; i++) {
                sum += verticalRuler[i] - verticalRuler[i-1];
            }
            // The average is truncated to whole page units before it is converted to view pixels.
            int length = (int) (sum / (count-1));
            int pixels = pv.pageToView( length );

            // use the display metrics to convert to inches
            DisplayMetrics metrics = new DisplayMetrics();
            Activity activity = (Activity) getContext();
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            float dpi = metrics.densityDpi;
            float inches = (float)pixels / dpi;

            // The result scales the current on-screen row height to 0.15 inches at the display's
            // real density. Example: 20 pixels at 400 dpi is 0.05 inches, giving a scale of 3.0.
            return 0.15f / inches;
        } else {
            // Reached when the sheet has no vertical ruler or only one entry. The scale then comes
            // from the page width at zoom 1. Example: width 1572 gives 2, and 4 on a phone.
            SOPage page = pv.getPage();
            float scale = (float)page.sizeAtZoom(1).x / 786;
            // doubled on phones
            scale = Math.max(scale,1);
            if (Utilities.isPhoneDevice(getContext()))
                scale *= 2;
            return scale;
        }
    }

    private void updateRulers()
    {
        if (getPageCount() == 0)
        {
            return;
        }

        // Each ruler is looked up once and then cached.
        if (horizontalRuler == null)
        {
            Activity activity = (Activity)hostContext;
            horizontalRuler = activity.findViewById(R.id.horizontal_ruler);
        }

        if (verticalRuler == null)
        {
            Activity activity = (Activity)hostContext;
            verticalRuler = activity.findViewById(R.id.vertical_ruler);
        }

        DocPageViewS pv = (DocPageViewS) getOrCreateChild(0);
        if (pv != null)
        {
            horizontalRuler.setScale( (float) pv.getZoomScale() );
            horizontalRuler.setOffsetX(getScrollX());
            horizontalRuler.setGraduations(pv.getHorizontalRuler());
            horizontalRuler.update();

            verticalRuler.setScale( (float) pv.getZoomScale() );
            verticalRuler.setOffsetY(getScrollY());
            verticalRuler.setGraduations(pv.getVerticalRuler());
            verticalRuler.update();
        }
    }

    public boolean copyEditTextToCell()
    {
        // Returns true only when the editor is enabled and its text differs from the selection.
        // Null on either side counts as empty, so unchanged text is never written back.
        if (cellEditor.isEnabled())
        {
            SODoc doc = getDoc();
            String t1 = doc.getSelectionAsText();
            if (t1 == null) t1 = "";
            String t2 = getEditText();
            if (t2 == null) t2 = "";
            if (!t2.equals(t1))
            {
                doc.setSelectionText( t2, 0, true );

                return true;
            }
        }
        return false;
    }

    public void setEditText(String str )
    {
        cellEditor.setText(str);
        cellEditor.setSelection(cellEditor.getText().length());
    }

    public void copySelectionToEdit()
    {
        // a sheet selection in Excel could be a single cell, a multi-cell selection,
        // or one or more columns, or one or more rows. We need edit text to appear
        // in the edit box only for the single cell case. For anything else we want
        // the edit text to be cleared.

        SODoc doc = getDoc();
        SOSelectionTableRange sel = doc.selectionTableRange();
        if (sel != null)
        {
            if (sel.rowCount()==1 && sel.columnCount()==1)
            {
                setEditText(doc.getSelectionAsText());
            }
            else
            {
                setEditText("");
            }
        }
    }

    public void deleteSelectedRows()
    {
        SODoc doc = getDoc();
        SOSelectionTableRange sel = doc.selectionTableRange();
        // The selection and row count are read before deleting, because the delete changes both.
        // Example: with 10 rows, deleting 2 rows from row 8 reaches the end, so the selection is
        // cleared.
        int i = sel.firstRow();
        int extent = sel.rowCount();
        int n = countRows();
        doc.deleteRows();
        if (extent + i >= n)
        {
            // the last row(s) were deleted, so clear the selection
            doc.clearSelection();
        }
    }

    public void deleteSelectedColumns()
    {
        SODoc doc = getDoc();
        SOSelectionTableRange sel = doc.selectionTableRange();
        // Example: with 5 columns, deleting 1 column from column 4 reaches the end, so the
        // selection is cleared.
        int i = sel.firstColumn();
        int extent = sel.columnCount();
        int n = countColumns();
        doc.deleteColumns();
        if (extent + i >= n)
        {
            // the last column(s) were deleted, so clear the selection
            doc.clearSelection();
        }
    }

    // sheet view state

    private int sheetIndex = 0;
    private boolean sheetInitialized = false;
    private DocPageViewS sheetPageView = null;
    private boolean clickSheetEnabled = true;
    private boolean tapPending = false;
    private Runnable pendingTapAction = null;

}
