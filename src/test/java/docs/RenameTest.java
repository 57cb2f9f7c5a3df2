/*
 * Opens Rename for report.pdf, with taken.pdf beside it, and feeds three names into the dialog. A
 * blank name shows the error and disables Apply. A name that exists passes the text check but is
 * refused on Apply, and the dialog stays open. A free name renames the file on disk, updates the
 * recent DAO to the new path, and leaves favorites empty. The PDF list then shows the new name.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;
import app.docs.list.DocListFragment;
import start.StartPath;

/** "Rename" in a file's options checks the new name, refuses one that is taken, and renames the file; the list and the database follow. */
@RunWith(RobolectricTestRunner.class)
public class RenameTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theFileTakesTheNewName() {
        File report = DocsPath.pdf("Download/report.pdf");
        DocsPath.pdf("Download/taken.pdf");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment pdfs = DocsPath.documents(home, 1);

        DocsPath.option(pdfs, "report.pdf", "Rename");
        RenameFileDialog dialog = DocsPath.shown(home, RenameFileDialog.class);
        EditText name = (EditText) DocsPath.view(dialog, "edt_name");
        // The field starts with the base name without ".pdf", and the extension is added back on
        // rename.
        assertEquals("report", name.getText().toString());

        // A single space counts as blank: the error shows and Apply is disabled.
        name.setText(" ");
        assertTrue(DocsPath.view(dialog, "tev_error").isShown());
        assertFalse(DocsPath.view(dialog, "tvApply").isEnabled());

        // "taken" clears the inline error; the clash with taken.pdf is found only when Apply is
        // tapped.
        name.setText("taken");
        assertFalse(DocsPath.view(dialog, "tev_error").isShown());
        DocsPath.tap(dialog, "tvApply");
        assertEquals("A file with this name already exists", ShadowToast.getTextOfLatestToast());
        assertTrue(report.exists() && dialog.isAdded());

        name.setText("final");
        DocsPath.tap(dialog, "tvApply");
        // The new name keeps the old extension: "final" becomes final.pdf in the same directory.
        File renamed = new File(report.getParentFile(), "final.pdf");
        assertTrue(renamed.exists() && !report.exists());
        assertEquals("File renamed", ShadowToast.getTextOfLatestToast());
        StartPath.idleUntil(() -> DocFileProvider.getRecentDao().getPaths().contains(renamed.getPath()), "the database follows");
        // Renaming must not add the file to favorites.
        assertEquals(Collections.emptyList(), DocFileProvider.getFavoriteDao().getPaths());
        DocsPath.settle();
        assertEquals(Arrays.asList("final.pdf", "taken.pdf"), sortedRows(pdfs));
    }

    /**
     * Sorts the list returned by DocsPath.rows in place, which requires that list to be mutable.
     */
    private static java.util.List<String> sortedRows(DocListFragment list) {
        java.util.List<String> rows = DocsPath.rows(list);
        Collections.sort(rows);
        return rows;
    }
}
