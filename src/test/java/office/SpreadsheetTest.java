/*
 * Drives a spreadsheet through the app's screens under Robolectric. A workbook package is built
 * and opened from home, either editable or read-only, and the open document is reached through the
 * current document view's session. The edit test taps a cell, fills it from the formula dialogs,
 * sets its alignment from a popup grid and its fill from a colour popup, and checks the document's
 * selection after each step. The helpers tapCell, tap and pick turn cell indices, touch events and
 * list rows into those UI actions. Each helper idles the main looper briefly, so the result can be
 * seen before the next assertion.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.artifex.solib.SODoc;
import com.artifex.sonui.editor.NUIDocViewS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.time.Duration;

import start.StartPath;

/**
 * Job: in a spreadsheet opened for editing, a tapped cell takes a function from the formula list,
 * an alignment and a fill colour; in the viewer too a tap selects the cell under it.
 */
@RunWith(RobolectricTestRunner.class)
public class SpreadsheetTest {
    /**
     * The After hook calls StartPath.closeScreens after each test.
     */
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void aCellTakesAFunctionFromTheListAnAlignmentAndAFillColour() {
        File book = OfficePath.officePackage("costs.xlsx",
                "xl/workbook.xml", "<workbook><sheets><sheet name=\"Costs\" sheetId=\"1\"/><sheet name=\"Notes\" sheetId=\"2\"/></sheets></workbook>");
        // The last argument, true, asks for the editable screen; the viewer test passes false.
        Activity editor = OfficePath.open(OfficePath.home(), book, true);
        assertEquals(View.VISIBLE, StartPath.view(editor, "fx_bar").getVisibility());
        SODoc doc = NUIDocViewS.currentNUIDocView().getSession().getDoc();
        // Two sheet elements in workbook.xml are expected to give two pages, one per sheet, and
        // page 0 carries the first sheet's name as its title.
        assertEquals(2, doc.getNumPages());
        assertEquals("Costs", doc.getPage(0, null).getPageTitle());

        // A tap on the sheet selects the cell under it: the second column, third row
        tapCell(editor, 1, 2);
        // The selection's first column and row must equal the tapped indices, which shows the
        // tap's pixel position was mapped back to that cell.
        assertEquals(1, doc.selectionTableRange().firstColumn());
        assertEquals(2, doc.selectionTableRange().firstRow());

        // fx: the Math functions, SUM; Done puts it into the cell
        OfficePath.click(editor, "fx_button");
        // Each pick clicks a row of the latest shown dialog, so the category must be chosen before
        // the function list it opens becomes the latest dialog.
        pick(ShadowAlertDialog.getLatestAlertDialog(), "Math");
        pick(ShadowAlertDialog.getLatestAlertDialog(), "SUM(number1, number2, ...)");
        EditText cellEditor = (EditText) StartPath.view(editor, "text_input");
        assertEquals("SUM(number1, number2, ...)", cellEditor.getText().toString());
        // The Done editor action commits the text; the next line reads the cell back from the
        // document, not from the editor.
        cellEditor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("SUM(number1, number2, ...)", doc.getSelectionAsText());

        // Alignment: middle row, right column
        OfficePath.click(editor, "align_button");
        // The alignment choices show in a popup window, so the grid is found through the
        // application's latest popup rather than through the activity's views.
        View grid = org.robolectric.Shadows.shadowOf(StartPath.app()).getLatestPopupWindow().getContentView();
        // Layout ids are looked up by name at run time; row2 is the middle row and child 2 is its
        // third, right-hand button.
        View middleRight = ((LinearLayout) grid.findViewById(editor.getResources().getIdentifier("row2", "id", editor.getPackageName()))).getChildAt(2);
        middleRight.performClick();
        // Right and middle are read back from the document as horizontal 2 and vertical 1, and the
        // pressed button stays selected.
        assertEquals(2, doc.getSelectionAlignment());
        assertEquals(1, doc.getSelectionAlignmentV());
        assertTrue(middleRight.isSelected());

        // Fill colour: the second one offered
        OfficePath.click(editor, "fill_color_button");
        PopupWindow colours = org.robolectric.Shadows.shadowOf(StartPath.app()).getLatestPopupWindow();
        LinearLayout firstRow = colours.getContentView().findViewById(editor.getResources().getIdentifier("fontcolors_row1", "id", editor.getPackageName()));
        firstRow.getChildAt(1).performClick();
        // The chosen colour must be the second entry of the document's background colour list, the
        // same index as the clicked swatch.
        assertEquals(doc.getBgColorList()[1], doc.getSelectionBackgroundColor());
        // Choosing a colour also closes the popup and marks the document as modified.
        assertTrue(!colours.isShowing());
        assertTrue(((com.torvozo.ui.handlefile.edit.EditDocumentActivity) editor).isDocModified());
    }

    @Test
    public void aTapInTheViewerSelectsTheCellUnderIt() {
        File book = OfficePath.officePackage("costs.xlsx",
                "xl/workbook.xml", "<workbook><sheets><sheet name=\"Costs\" sheetId=\"1\"/></sheets></workbook>");
        Activity viewer = OfficePath.open(OfficePath.home(), book, false);
        SODoc doc = NUIDocViewS.currentNUIDocView().getSession().getDoc();

        // The same tap mapping is checked on the read-only screen.
        tapCell(viewer, 1, 2);
        assertEquals(1, doc.selectionTableRange().firstColumn());
        assertEquals(2, doc.selectionTableRange().firstRow());
    }

    /** Taps the middle of the cell (counted from 0) on the shown sheet. */
    private static void tapCell(Activity activity, int column, int row) {
        View sheet = ((ViewGroup) StartPath.view(activity, "doc_inner_container")).getChildAt(0);
        View page = ((ViewGroup) sheet).getChildAt(0);
        // The page is drawn at a scale of its width over 612; for example, a page 1224 pixels wide
        // gives zoom 2, so each cell spans twice CELL_WIDTH pixels.
        float zoom = page.getWidth() / 612f;
        // Adding 0.5 aims at the cell's centre, and page.getLeft and getTop shift the point into
        // the sheet view's coordinates; for column 1 at zoom 1, x is the page's left edge plus 1.5
        // cell widths.
        tap(sheet, page.getLeft() + (column + 0.5f) * SODoc.CELL_WIDTH * zoom, page.getTop() + (row + 0.5f) * SODoc.CELL_HEIGHT * zoom);
    }

    private static void tap(View view, float x, float y) {
        long t = android.os.SystemClock.uptimeMillis();
        // Down then up at the same point, 50 ms apart, make a tap with no movement; the 100 ms
        // idle lets the posted handling run before the caller asserts.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        StartPath.idle(Duration.ofMillis(100));
    }

    /** Chooses the list row of the dialog that shows the text. */
    private static void pick(AlertDialog dialog, String text) {
        android.widget.ListView list = dialog.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row matches if it contains a view showing the text or if the adapter's item itself
            // equals the text, which covers both custom rows and plain-string rows.
            if (StartPath.textView(row, text) != null || text.equals(list.getAdapter().getItem(i))) {
                list.performItemClick(row, i, i);
                StartPath.idle(Duration.ofMillis(100));
                return;
            }
        }
        // A missing row fails the test instead of silently clicking nothing.
        throw new AssertionError("No row " + text);
    }
}
