/*
 * Checks that the viewer's share button starts a chooser wrapping a send intent typed as PDF. The
 * open file goes out as a content URI of the app's file provider, not as a file path.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** Share sends the open PDF to the app the user picks, through the app's file provider. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void shareOffersTheOpenPdfToOtherApps() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("report.pdf", "Report"));

        StartPath.view(viewer, "btn_share").performClick();
        // The chooser is read as the viewer's next started intent, with the send intent inside it
        // as EXTRA_INTENT.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The provider maps shared storage to its external root, so Documents/report.pdf keeps its
        // relative path in the URI.
        assertEquals("content://com.torvozo.pdfreader.pdfviewer.provider/external/Documents/report.pdf", stream.toString());
    }
}
