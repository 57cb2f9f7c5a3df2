/*
 * Checks the viewer's reading mode. A tap in the middle of the PDF view hides contentLayout and
 * pdfContainer. A first back press shows them again and leaves the screen open, and a second back
 * press finishes it. Back goes through the OnBackPressedDispatcher, as a system back does.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** A tap on the page hides the toolbar and the bottom bar; back brings them back, and a second back closes the viewer. */
@RunWith(RobolectricTestRunner.class)
public class ReadingModeTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void aTapEntersReadingModeAndBackLeavesIt() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("three.pdf", "One", "Two", "Three"));

        PdfViewPath.tap(PdfViewPath.pdfView(viewer));
        assertEquals(View.GONE, StartPath.view(viewer, "contentLayout").getVisibility());
        assertEquals(View.GONE, StartPath.view(viewer, "pdfContainer").getVisibility());

        // Reading mode takes this first back, so the screen is not finishing yet.
        viewer.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(View.VISIBLE, StartPath.view(viewer, "contentLayout").getVisibility());
        assertEquals(View.VISIBLE, StartPath.view(viewer, "pdfContainer").getVisibility());
        assertFalse(viewer.isFinishing());

        // With reading mode already left, back falls through to closing the viewer.
        viewer.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(viewer.isFinishing());
    }
}
