/*
 * Locks test PDFs with PDFBox's standard protection, then reaches the tools by three routes. These
 * are picking the file inside PDF to text, handing it to the merge tool through an intent, and the
 * Merge PDF option on the PDF list and on favourites. Each route must show a PasswordDialog, which
 * enter finds, fills in through its edt_name field and confirms with OK. The first test also
 * checks that a wrong password leaves the dialog up with a toast, and that the right one lets the
 * conversion write the file's text.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.wellenia.ToolFileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.PasswordDialog;
import app.docfile.DocFileProvider;
import app.docs.list.DocListFragment;
import docs.DocsPath;
import model.pdftools.ToolCatalog;
import start.StartPath;

/** A PDF with a password: a tool asks for it (a wrong one is refused) and then works on the opened file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class PasswordToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void pickingALockedPdfAsksItsPasswordThenTheToolRuns() throws Exception {
        lock(ToolsPath.pdf("locked.pdf", "Secret words"));
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "PDF to text");
        ToolsPath.tab(tool, "All");
        ToolsPath.clickRow(tool, "locked.pdf");

        PasswordDialog dialog = enter(tool, "wrong");
        // The wrong password is refused with a toast and the dialog stays visible, so the next
        // enter call can confirm the correct password in it.
        assertEquals("Incorrect password", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isVisible());
        enter(tool, "pw");
        ToolsPath.runChosen(tool);
        File txt = ToolsPath.awaitOutput("Converted/TxtFiles");
        assertEquals("Secret words", new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8).trim());
    }

    @Test
    public void aLockedPdfHandedToAToolAsksItsPassword() throws Exception {
        File locked = lock(ToolsPath.pdf("locked.pdf", "Secret words"));
        Activity home = ToolsPath.home();
        // As the viewer's options sheet hands its document to the merge tool
        ToolFileActivity tool = (ToolFileActivity) StartPath.launch(ToolFileActivity.newIntent(home,
                DocFileProvider.toJson(DocFileProvider.fromFile(locked)), ToolCatalog.mergeTool));

        enter(tool, "pw");
        // The first selected file in the view model must carry both the locked file's path and the
        // password that was typed.
        assertEquals(locked.getPath(), tool.getViewModel().selectedFiles.get(0).path);
        assertEquals("pw", tool.getViewModel().selectedFiles.get(0).password);
    }

    @Test
    public void aLockedPdfsMergeOptionOnAListRunsAfterItsPassword() throws Exception {
        lock(DocsPath.pdf("Download/locked.pdf"));
        MainDocActivity home = DocsPath.startHome();
        DocListFragment pdfs = DocsPath.documents(home, 1);
        DocsPath.tap(DocsPath.row(pdfs, "locked.pdf").findViewById(R.id.btn_favorite));
        // Waits until the favourites store holds exactly one path, so the favourites list used in
        // the loop below contains locked.pdf.
        StartPath.idleUntil(() -> DocFileProvider.getFavoriteDao().getPaths().size() == 1, "the favourite stored");

        // The same option is tried from the PDF list and from the favourites list; the list's
        // class name labels any failing assertion.
        for (Fragment list : new Fragment[] {DocsPath.documents(home, 1), DocsPath.favorites(home)}) {
            DocsPath.option(list, "locked.pdf", "Merge PDF");
            View root = DocsPath.fragment(home.getSupportFragmentManager(), PasswordDialog.class).requireView();
            ((EditText) root.findViewById(R.id.edt_name)).setText("pw");
            StartPath.clickText(root, "OK");
            DocsPath.settle();
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(list.getClass().getSimpleName(), ToolFileActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Encrypts the file in place with owner password "owner", user password "pw", a 128-bit key
     * and default access permissions; the tests type the user password into the dialogs.
     */
    private static File lock(File pdf) throws Exception {
        try (PDDocument document = PDDocument.load(pdf)) {
            StandardProtectionPolicy policy = new StandardProtectionPolicy("owner", "pw", new AccessPermission());
            policy.setEncryptionKeyLength(128);
            document.protect(policy);
            document.save(pdf);
        }
        return pdf;
    }

    /** Types the password into the shown password dialog and confirms it. */
    private static PasswordDialog enter(Activity activity, String password) {
        // Looks the dialog up by its tag and, if nothing is registered under that tag, takes the
        // last PasswordDialog among the activity's fragments. The caller must already have a
        // dialog shown, because requireView is called on the result.
        PasswordDialog dialog = (PasswordDialog) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentByTag("PasswordDialog");
        if (dialog == null) {
            for (androidx.fragment.app.Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (f instanceof PasswordDialog) {
                    dialog = (PasswordDialog) f;
                }
            }
        }
        View root = dialog.requireView();
        ((EditText) root.findViewById(root.getResources().getIdentifier("edt_name", "id", activity.getPackageName()))).setText(password);
        StartPath.clickText(root, "OK");
        return dialog;
    }
}
