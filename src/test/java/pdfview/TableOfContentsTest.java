/*
 * Checks the contents list for a PDF written with an outline. The btn_toc button shows a dialog
 * with three entries, and clicking the third moves the viewer to its page and updates the bottom
 * bar's label.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Environment;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import start.StartPath;

/** The contents list shows the PDF's outline, and the chosen entry opens its page. */
@RunWith(RobolectricTestRunner.class)
public class TableOfContentsTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void anOutlineEntryOpensItsPage() throws Exception {
        // Three pages: Intro, Middle and End. The outline's entries are checked by title below,
        // the third reading Chapter 3.
        File file = PdfFiles.write(new File(Environment.getExternalStorageDirectory(), "Documents/book.pdf"), null, true,
                "Intro", "Middle", "End");
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), file);

        StartPath.view(viewer, "btn_toc").performClick();
        androidx.appcompat.app.AlertDialog contents = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(3, contents.getListView().getAdapter().getCount());
        assertEquals("Chapter 3", contents.getListView().getAdapter().getItem(2).toString());
        // Position 2 is the third entry. Page indexes also count from 0, so the viewer lands on
        // index 2 and the label reads 3 / 3.
        contents.getListView().performItemClick(null, 2, 2);
        // Idles 500 ms so the page jump is done before the current page is read.
        StartPath.idle(java.time.Duration.ofMillis(500));

        assertEquals(2, PdfViewPath.pdfView(viewer).getCurrentPage());
        assertEquals("3 / 3", PdfViewPath.pageLabel(viewer));
    }
}
