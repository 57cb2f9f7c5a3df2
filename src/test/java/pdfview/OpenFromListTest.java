/*
 * Writes a one-page report.pdf, taps its row in the home screen's document list, and checks the
 * started ViewPdfActivity. The viewer must have the file's URI as its data and, once loaded, show
 * one page labelled "1 / 1".
 */
package pdfview;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import docs.DocsPath;

/** A tap on a PDF in the app's document list opens it, after the interstitial, in the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class OpenFromListTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void aPdfTappedInTheDocumentListOpensInThePdfViewer() throws Exception {
        File file = PdfViewPath.pdf("report.pdf", "Quarterly report");
        MainDocActivity home = (MainDocActivity) PdfViewPath.home();

        DocsPath.tap(DocsPath.row(DocsPath.documents(home, 1), "report.pdf"));

        // started returns the activity that home launched after the tap.
        ViewPdfActivity viewer = (ViewPdfActivity) PdfViewPath.started(home);
        // The data is compared with a plain file URI built from the written file.
        assertEquals(Uri.fromFile(file), viewer.getIntent().getData());
        PdfViewPath.loaded(viewer);
        assertEquals(1, PdfViewPath.pdfView(viewer).getPageCount());
        assertEquals("1 / 1", PdfViewPath.pageLabel(viewer));
    }
}
