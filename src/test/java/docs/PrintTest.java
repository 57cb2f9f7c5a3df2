/*
 * Chooses "Print" on report.pdf twice. The first time PrintGuideDialog is also shown and is paged
 * through with "Next", and both choices reach the print manager. PrintSpooler, installed through
 * @Config, records each job's name and adapter. The test then plays the system spooler with the
 * second adapter: onLayout must report one page for A4, onWrite must copy the file byte for byte
 * and report ALL_PAGES, and a write after the file is deleted must call onWriteFailed.
 */
package docs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import app.docs.list.DocListFragment;
import app.print.ui.PrintGuideDialog;
import start.StartPath;

/** "Print" on a PDF shows the guide the first time, then hands the file to Android's print manager through the app's print adapter. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PrintSpooler.class)
public class PrintTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void aPdfGoesToThePrintManager() throws Exception {
        File report = DocsPath.pdf("Download/report.pdf");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment pdfs = DocsPath.documents(home, 1);

        DocsPath.option(pdfs, "report.pdf", "Print");
        PrintGuideDialog guide = DocsPath.shown(home, PrintGuideDialog.class);
        // Four "Next" clicks step through the guide before Print is chosen again.
        for (int page = 0; page < 4; page++) {
            StartPath.clickText(guide.requireView(), "Next");
        }
        DocsPath.option(pdfs, "report.pdf", "Print");
        // Two names are recorded, so the first Print reached the print manager as well as showing
        // the guide.
        assertEquals(Arrays.asList("report.pdf", "report.pdf"), PrintSpooler.names);

        // The spooler lays the document out and has it written
        PrintDocumentAdapter adapter = PrintSpooler.adapters.get(1);
        // A one-element array lets the anonymous callback pass its result back, because captured
        // locals must be effectively final.
        PrintDocumentInfo[] info = new PrintDocumentInfo[1];
        // The old attributes and the extras are null, and the new attributes carry only a media
        // size.
        adapter.onLayout(null, new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).build(),
                new CancellationSignal(), new PrintDocumentAdapter.LayoutResultCallback() {
                    @Override
                    public void onLayoutFinished(PrintDocumentInfo documentInfo, boolean changed) {
                        info[0] = documentInfo;
                    }
                }, null);
        // onLayoutFinished must have been called before onLayout returned; otherwise info[0] is
        // still null at this point.
        assertEquals(1, info[0].getPageCount());
        File spooled = new File(StartPath.app().getCacheDir(), "spooled.pdf");
        PageRange[] written = new PageRange[1];
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(spooled,
                ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE)) {
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFinished(PageRange[] pages) {
                            written[0] = pages[0];
                        }
                    });
        }
        assertEquals(PageRange.ALL_PAGES, written[0]);
        // The spooled bytes equal the source file's bytes, so the adapter copies the PDF rather
        // than re-rendering it.
        assertArrayEquals(Files.readAllBytes(report.toPath()), Files.readAllBytes(spooled.toPath()));

        // A file gone by the time the spooler writes it fails the print job
        assertTrue(report.delete());
        boolean[] failed = new boolean[1];
        try (ParcelFileDescriptor out = ParcelFileDescriptor.open(spooled, ParcelFileDescriptor.MODE_READ_WRITE)) {
            // Only onWriteFailed is overridden and the other callback methods keep their empty
            // defaults, so a successful write would leave failed[0] false.
            adapter.onWrite(new PageRange[]{PageRange.ALL_PAGES}, out, new CancellationSignal(),
                    new PrintDocumentAdapter.WriteResultCallback() {
                        @Override
                        public void onWriteFailed(CharSequence error) {
                            failed[0] = true;
                        }
                    });
        }
        assertTrue(failed[0]);
    }
}
