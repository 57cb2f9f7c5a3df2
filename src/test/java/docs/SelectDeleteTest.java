/*
 * Long-presses b.txt in the list at index 5, which holds the two .txt files, and then uses "Select
 * all". The title counts the selection, and the Documents screen's delete opens DeleteFileDialog2
 * with that count. Confirming removes both files from storage. After the wait for deletion and the
 * rescan, the txt list is empty and the All list keeps only a.pdf.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.detail.DocumentDetailFragment;
import app.dialog.DeleteFileDialog2;
import app.docs.list.DocListFragment;
import start.StartPath;

/** A long press starts selecting, "Select all" takes every file, and delete with its dialog removes them from the storage and the lists. */
@RunWith(RobolectricTestRunner.class)
public class SelectDeleteTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void selectedFilesAreDeleted() {
        File a = DocsPath.pdf("Download/a.pdf");
        File b = DocsPath.file("Download/b.txt");
        File c = DocsPath.file("Download/c.txt");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment txt = DocsPath.documents(home, 5);
        DocumentDetailFragment documents = DocsPath.documentsScreen(home);

        // The long press starts selection mode with b.txt as the one selected file.
        DocsPath.row(txt, "b.txt").performLongClick();
        DocsPath.settle();
        assertEquals("Selected (1)", DocsPath.text(documents, "title"));
        // btnSelect takes every file in this list, so the count rises from 1 to 2.
        DocsPath.tap(txt, "btnSelect");
        assertEquals("Selected (2)", DocsPath.text(documents, "title"));

        DocsPath.tap(documents, "btn_delete");
        DeleteFileDialog2 dialog = DocsPath.shown(home, DeleteFileDialog2.class);
        assertEquals("Delete 2 file(s)?", DocsPath.text(dialog, "tvTitle"));
        DocsPath.tap(dialog, "btnDelete");
        // The test waits on the files disappearing, then settles and waits for the scan so the
        // lists read afterwards are refreshed.
        StartPath.idleUntil(() -> !b.exists() && !c.exists(), "the files deleted");
        DocsPath.settle();
        DocsPath.waitForScan();

        assertFalse(b.exists() || c.exists());
        assertEquals(Collections.emptyList(), DocsPath.rows(txt));
        // a.pdf was never selected and is not in the txt list, so it remains on storage and in the
        // All list.
        assertEquals(Arrays.asList("a.pdf"), DocsPath.rows(DocsPath.documents(home, 0)));
        assertEquals(true, a.exists());
    }
}
