/*
 * Opens a three-page PDF from home and waits until the first page's text is drawn. It then swipes
 * up until the view leaves page 0, and checks that the label moves to "2 / 3" while the file name
 * stays visible.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.StartPath;

/** A three-page PDF opens in the PDF viewer, its page is drawn, and scrolling on shows the next page's number. */
@RunWith(RobolectricTestRunner.class)
public class PageThroughTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void aThreePagePdfShowsItsPagesAndTheirNumbers() throws Exception {
        File file = PdfViewPath.pdf("three.pdf", "Alpha one", "Beta two", "Gamma three");
        Activity home = PdfViewPath.home();

        ViewPdfActivity viewer = PdfViewPath.open(home, file);
        PDFView pdfView = PdfViewPath.pdfView(viewer);
        assertFalse(viewer.isFinishing());
        assertEquals(3, pdfView.getPageCount());
        assertEquals("1 / 3", PdfViewPath.pageLabel(viewer));
        // Any dark pixel means the page's text has been rendered, and the test polls until one
        // appears.
        StartPath.idleUntil(() -> PdfViewPath.darkPixels(pdfView) > 0, "the first page's text drawn");

        // At most five swipes are tried, stopping as soon as the current page changes, since one
        // swipe may not scroll a whole page.
        for (int i = 0; i < 5 && pdfView.getCurrentPage() == 0; i++) {
            PdfViewPath.swipeUp(pdfView);
        }
        // The swipes must end on the second page, zero-based 1, and not skip past it.
        assertEquals(1, pdfView.getCurrentPage());
        assertEquals("2 / 3", PdfViewPath.pageLabel(viewer));
        assertTrue(StartPath.visibleTexts(viewer).contains("three.pdf"));
    }
}
