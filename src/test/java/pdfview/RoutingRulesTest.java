/*
 * Checks which screen DialogHelper starts for a document, judged by the class name in the intent
 * home starts, without launching that screen. Each file is three arbitrary bytes, so routing can
 * only go by the name's extension and the flags passed. opened() idles, closes any interstitial
 * shown first, then takes the next started intent. Each call therefore consumes one intent, and a
 * call that started nothing yields null.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import extensions.DialogHelper;
import start.StartPath;

/** Routing by type: PDFs to the PDF viewer, other documents to the document viewer, edits to the editor, with the caller's flags. */
@RunWith(RobolectricTestRunner.class)
public class RoutingRulesTest {
    /**
     * Class names compared with the started intent's component; the classes themselves are never
     * loaded here.
     */
    private static final String VIEWER = "com.torvozo.ui.handlefile.view.ViewDocumentActivity";
    private static final String PDF_VIEWER = "com.torvozo.ui.handlefile.view.ViewPdfActivity";
    private static final String EDITOR = "com.torvozo.ui.handlefile.edit.EditDocumentActivity";

    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    private static Intent opened(Activity home) {
        StartPath.idle(java.time.Duration.ofMillis(100));
        StartPath.closeShownAd();
        return shadowOf(home).getNextStartedActivity();
    }

    private static Uri file(String name) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Documents/" + name);
        // Creates Documents under shared storage if needed; a false result because the folder
        // exists is ignored.
        file.getParentFile().mkdirs();
        // Files.write replaces an existing file, so a name such as f.pdf can be written again on
        // later calls.
        Files.write(file.toPath(), new byte[] {1, 2, 3});
        return Uri.fromFile(file);
    }

    @Test
    public void eachTypeOpensInItsScreen() throws Exception {
        Activity home = PdfViewPath.home();
        // Every non-PDF type in the list, text and image included, goes to the document viewer.
        // The name is the assert message, so a failure names the file.
        for (String name : new String[] {"a.docx", "b.xlsx", "c.pptx", "d.txt", "e.jpg"}) {
            DialogHelper.openDocument(home, file(name), false, false, null, false);
            assertEquals(name, VIEWER, opened(home).getComponent().getClassName());
        }
        DialogHelper.openDocument(home, file("f.pdf"), false, false, null, false);
        assertEquals(PDF_VIEWER, opened(home).getComponent().getClassName());
        // With the first boolean true, both a PDF and a docx go to the editor, so editing outranks
        // the file type.
        DialogHelper.openDocument(home, file("f.pdf"), true, false, null, false);
        assertEquals(EDITOR, opened(home).getComponent().getClassName());
        DialogHelper.openDocument(home, file("a.docx"), true, false, null, false);
        assertEquals(EDITOR, opened(home).getComponent().getClassName());
    }

    @Test
    public void openFileCarriesTheCallersFlags() throws Exception {
        Activity home = PdfViewPath.home();
        // As home passes a handed-over file: view, template flag, open with
        DialogHelper.openFile(home, file("f.pdf"), false, true, null, true, 22);
        // This call's intent carries IS_TEMPLATE and grants read permission on the URI. The edit
        // call below has neither the template extra nor the grant.
        Intent view = opened(home);
        assertEquals(PDF_VIEWER, view.getComponent().getClassName());
        assertTrue(view.getBooleanExtra("IS_TEMPLATE", false));
        assertTrue((view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        DialogHelper.openFile(home, file("f.pdf"), true, false, null, false, 22);
        Intent edit = opened(home);
        assertEquals(EDITOR, edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("IS_EDIT", false));
        assertEquals(0, edit.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // A URI without a scheme opens nothing
        DialogHelper.openFile(home, Uri.parse("Documents/f.pdf"), false, false, null, false, 22);
        // Nothing is started; a toast reports the failure instead.
        assertNull(opened(home));
        assertEquals("The document could not be opened.", ShadowToast.getTextOfLatestToast());
    }
}
