/*
 * Runs the delete path end to end under Robolectric. It writes a PDF and a text file into shared
 * storage, starts the program to home, and opens the report's options on the Documents All page.
 * It then confirms in the delete dialog and checks the disk, the toast, the All list, its count
 * and the PDF page.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Collections;

import app.dialog.DeleteFileDialog;
import app.docs.list.DocListFragment;
import start.StartPath;

/** "Delete" in a file's options asks first; confirming removes the file from the storage and the lists. */
@RunWith(RobolectricTestRunner.class)
public class DeleteFileTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void aConfirmedDeleteRemovesTheFile() {
        File report = DocsPath.pdf("Download/report.pdf");
        // A second file shows that only the deleted row goes: afterwards the All list keeps just
        // notes.txt and its count reads 1 files.
        DocsPath.file("Download/notes.txt");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment all = DocsPath.documents(home, 0);

        DocsPath.option(all, "report.pdf", "Delete");
        DeleteFileDialog dialog = DocsPath.shown(home, DeleteFileDialog.class);
        DocsPath.tap(dialog, "btnDelete");

        assertFalse(report.exists());
        assertEquals("File deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.singletonList("notes.txt"), DocsPath.rows(all));
        assertEquals("1 files", DocsPath.text(all, "tvCountFile"));
        // Page 1 is the PDF page; with the only PDF deleted, rows finds its list group hidden and
        // returns nothing.
        assertEquals(Collections.emptyList(), DocsPath.rows(DocsPath.documents(home, 1)));
    }
}
