/*
 * Opens a three-page PDF and drives the go-to-page dialog that the page number button shows. One
 * test enters 3, confirms with OK, and expects the viewer on zero-based page 2 with the label "3 /
 * 3" and the dialog removed. The other test checks that the OK button is enabled only for numbers
 * from 1 to the page count.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** The page number opens the go-to-page dialog, which takes only pages of the document and goes to the one entered. */
@RunWith(RobolectricTestRunner.class)
public class GoToPageTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    private static DialogFragment openDialog(ViewPdfActivity viewer) {
        StartPath.view(viewer, "btn_goto_page").performClick();
        return PdfViewPath.dialog(viewer, "GoToPageDialogFragment");
    }

    @Test
    public void theEnteredPageIsShown() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("three.pdf", "One", "Two", "Three"));

        DialogFragment dialog = openDialog(viewer);
        ((EditText) PdfViewPath.dialogView(dialog, "edt_page")).setText("3");
        // OK is found by its text inside the dialog's own window, since the dialog is not part of
        // the activity's view tree.
        StartPath.clickText(dialog.getDialog().getWindow().getDecorView(), "OK");
        StartPath.idle(java.time.Duration.ofMillis(500));

        // The view counts pages from 0, so the entered 3 is page 2.
        assertEquals(2, PdfViewPath.pdfView(viewer).getCurrentPage());
        assertEquals("3 / 3", PdfViewPath.pageLabel(viewer));
        assertFalse(dialog.isAdded());
    }

    @Test
    public void onlyPagesFromOneToTheLastCanBeConfirmed() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("three.pdf", "One", "Two", "Three"));

        DialogFragment dialog = openDialog(viewer);
        EditText page = (EditText) PdfViewPath.dialogView(dialog, "edt_page");
        // Empty text, 0 and one past the last page must each leave OK disabled, checked right
        // after the text is set.
        for (String refused : new String[] {"", "0", "4"}) {
            page.setText(refused);
            assertFalse(refused, PdfViewPath.dialogView(dialog, "btn_ok").isEnabled());
        }
        // The first and the last page are the bounds that must be accepted.
        for (String taken : new String[] {"1", "3"}) {
            page.setText(taken);
            assertTrue(taken, PdfViewPath.dialogView(dialog, "btn_ok").isEnabled());
        }
    }
}
