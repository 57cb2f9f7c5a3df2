/*
 * Hands a two-page PDF to the app as another app would, with a VIEW intent carrying a FileProvider
 * content URI and a read grant. The test first checks that the manifest routes the intent to the
 * splash screen. It then launches the splash with that intent and leaves it for home, which must
 * start the PDF viewer with the same URI and keep the grant flag. The loaded viewer must show both
 * pages and the file name.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.List;

import start.StartPath;

/** A PDF another app hands over (a VIEW intent with a content URI) goes through the splash and home to the PDF viewer. */
@RunWith(RobolectricTestRunner.class)
public class OpenWithTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void aPdfHandedOverByAnotherAppOpensInThePdfViewer() throws Exception {
        File file = PdfViewPath.pdf("shared.pdf", "From another app", "Second page");
        PdfViewPath.home();
        // The authority must match a provider the app declares, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(StartPath.app(), "com.torvozo.pdfreader.pdfviewer.provider", file);

        // The system picks the screen that takes the intent from the manifest
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/pdf").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        List<ResolveInfo> takers = StartPath.app().getPackageManager().queryIntentActivities(view, PackageManager.MATCH_ALL);
        // The first activity resolved for the intent must be the splash screen.
        assertEquals(StartPath.SPLASH, takers.get(0).activityInfo.name);
        // The intent is pointed explicitly at the splash class, so launch starts that exact
        // screen.
        Activity home = StartPath.leaveSplash(StartPath.launch(view.setClassName(StartPath.app(), StartPath.SPLASH)));
        assertEquals(StartPath.MAIN, home.getClass().getName());

        ViewPdfActivity viewer = (ViewPdfActivity) PdfViewPath.started(home);
        assertEquals(uri, viewer.getIntent().getData());
        // The read grant must survive the hops from splash through home into the viewer's intent.
        assertTrue((viewer.getIntent().getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        PdfViewPath.loaded(viewer);
        assertEquals(2, PdfViewPath.pdfView(viewer).getPageCount());
        assertTrue(StartPath.visibleTexts(viewer).contains("shared.pdf"));
    }
}
