/*
 * Writes a two-page PDF protected by s3cret into the Documents folder of external storage, opens
 * it from home through DialogHelper.openDocument, and waits for the viewer's PasswordDialog. A
 * wrong password must show an "Incorrect password" toast, keep the dialog open and leave the view
 * with no pages. The right password must remove the dialog and load both pages without finishing
 * the viewer.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import app.docfile.DocFileProvider;
import extensions.DialogHelper;
import start.StartPath;

/** A protected PDF asks for its password; a wrong one is refused and asked again, the right one opens it. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void onlyTheRightPasswordOpensAProtectedPdf() throws Exception {
        File file = PdfFiles.write(new File(Environment.getExternalStorageDirectory(), "Documents/secret.pdf"), "s3cret", false,
                "Hidden", "Also hidden");
        Activity home = PdfViewPath.home();
        DialogHelper.openDocument(home, DocFileProvider.fromFile(file), false, false, false, 30);
        ViewPdfActivity viewer = (ViewPdfActivity) PdfViewPath.started(home);
        // The test polls the fragment manager for the dialog's tag instead of expecting the dialog
        // at once.
        StartPath.idleUntil(() -> viewer.getSupportFragmentManager().findFragmentByTag("PasswordDialog") != null, "the password asked");
        DialogFragment ask = PdfViewPath.dialog(viewer, "PasswordDialog");

        ((EditText) PdfViewPath.dialogView(ask, "edt_name")).setText("guess");
        StartPath.clickText(ask.getDialog().getWindow().getDecorView(), "OK");
        StartPath.idle(java.time.Duration.ofMillis(300));
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        // After a refusal the same dialog must still be showing, so the next try reuses its
        // edt_name field.
        assertTrue(ask.getDialog().isShowing());
        // A page count of 0 shows that nothing was loaded after the wrong password.
        assertEquals(0, PdfViewPath.pdfView(viewer).getPageCount());

        ((EditText) PdfViewPath.dialogView(ask, "edt_name")).setText("s3cret");
        StartPath.clickText(ask.getDialog().getWindow().getDecorView(), "OK");
        // The right password is followed by a wait for the document to load, not a fixed idle.
        PdfViewPath.loaded(viewer);
        assertFalse(ask.isAdded());
        assertEquals(2, PdfViewPath.pdfView(viewer).getPageCount());
        assertFalse(viewer.isFinishing());
    }
}
