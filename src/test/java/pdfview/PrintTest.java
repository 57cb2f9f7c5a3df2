/*
 * Checks printing from the PDF viewer's More sheet, which behaves differently the first time. The
 * first print shows the print guide and nothing reaches the PrintSpooler shadow. A print after the
 * guide is closed hands the file to the print manager, which the shadow records in its names list.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

import docs.PrintSpooler;
import start.StartPath;

/** Print from the viewer's More sheet: the first time it shows the print guide, then it hands the PDF to Android's print manager. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintSpooler.class)
public class PrintTest {
    /**
     * PdfViewPath keeps its screens in a static list, so they are closed after each test to keep
     * one test's screens out of the next.
     */
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    /**
     * Opens the More sheet, then clicks its print row. The sheet is found under the tag
     * ViewOptionDialog, and dialog() throws if it is not showing, so a missing sheet fails here
     * rather than at a later assert.
     */
    private static void print(ViewPdfActivity viewer) {
        StartPath.view(viewer, "btn_more").performClick();
        PdfViewPath.dialogView(PdfViewPath.dialog(viewer, "ViewOptionDialog"), "rlPrint").performClick();
    }

    @Test
    public void printShowsTheGuideOnceThenPrints() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("report.pdf", "Report", "Annex"));

        print(viewer);
        // Closing the guide sets first_print, and the empty spooler list shows that this first
        // print sent nothing.
        StartPath.clickText(PdfViewPath.dialog(viewer, "HintPrintBottomDialog").requireView(), "Close");
        assertTrue(StartPath.prefs().getBoolean("first_print", false));
        assertTrue(PrintSpooler.names.isEmpty());

        print(viewer);
        // Idles 300 ms so work posted by the click runs before the spooler list is read.
        StartPath.idle(java.time.Duration.ofMillis(300));
        assertEquals(Collections.singletonList("report.pdf"), PrintSpooler.names);
    }
}
