/*
 * Selects the third page through the viewer's page callback, recreates the activity, and checks
 * that the new instance, once loaded, is on the same page with the same label.
 */
package pdfview;

import static org.junit.Assert.assertEquals;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The viewer shows the same page after the system recreates it (a rotation). */
@RunWith(RobolectricTestRunner.class)
public class KeepPageTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void thePageStaysAfterRecreation() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("three.pdf", "One", "Two", "Three"));
        // The label reads 3 after onPageSelected(3), so this argument is counted from 1, while the
        // view's current page is the zero-based 2.
        viewer.onPageSelected(3);
        assertEquals("3 / 3", PdfViewPath.pageLabel(viewer));

        ViewPdfActivity again = PdfViewPath.recreate(viewer);
        PdfViewPath.loaded(again);

        assertEquals(2, PdfViewPath.pdfView(again).getCurrentPage());
        assertEquals("3 / 3", PdfViewPath.pageLabel(again));
    }
}
