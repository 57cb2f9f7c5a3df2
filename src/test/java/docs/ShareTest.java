/*
 * Chooses "Share" on report.pdf and unwraps the ACTION_CHOOSER intent to reach the ACTION_SEND
 * inside it. It checks the MIME type and that EXTRA_STREAM is a content URI of the app's
 * FileProvider authority. Reading that URI through the activity's ContentResolver must return the
 * file's exact bytes.
 */
package docs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import start.StartPath;

/** "Share" in a file's options sends it (ACTION_SEND) as a content URI of the app's FileProvider, with its type. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theFileIsSentThroughTheFileProvider() throws Exception {
        File report = DocsPath.pdf("Download/report.pdf");
        MainDocActivity home = DocsPath.startHome();

        DocsPath.option(DocsPath.documents(home, 0), "report.pdf", "Share");
        // Sharing starts a chooser whose EXTRA_INTENT holds the actual send intent.
        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The file travels as a content URI in EXTRA_STREAM, not as a file path.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.torvozo.pdfreader.pdfviewer.provider", uri.getAuthority());
        // Reading through the resolver shows the provider actually serves the file, beyond merely
        // naming it.
        try (InputStream in = home.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(report.toPath()), in.readAllBytes());
        }
    }
}
