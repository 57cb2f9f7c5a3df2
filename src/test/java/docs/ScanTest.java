/*
 * Writes eight files across shared storage and starts home, so the start-up scan indexes them into
 * the All list. Six of them are listed. photo.jpg directly in Pictures and old.pdf under
 * .Trash-1000 are left out, while shot.png under Pictures/ScreenShots is kept. The count label and
 * the hidden permission panel are checked as well.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

import app.docs.list.DocListFragment;
import start.StartPath;

/** With all-files access the program's scan indexes the documents in shared storage, and the All list shows them with their count. */
@RunWith(RobolectricTestRunner.class)
public class ScanTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theScanFindsEachDocumentAndTheAllListShowsThem() {
        DocsPath.pdf("Download/report.pdf");
        DocsPath.file("Download/notes.txt");
        DocsPath.file("Documents/work/sheet.xlsx");
        DocsPath.file("Documents/letter.docx");
        DocsPath.file("slides.pptx");
        DocsPath.image("Pictures/ScreenShots/shot.png");
        DocsPath.image("Pictures/photo.jpg");
        DocsPath.pdf(".Trash-1000/old.pdf");

        MainDocActivity home = DocsPath.startHome();
        DocListFragment all = DocsPath.documents(home, 0);

        // Sets are compared because the scan's order is not under test.
        assertEquals(new HashSet<>(Arrays.asList("report.pdf", "notes.txt", "sheet.xlsx", "letter.docx", "slides.pptx", "shot.png")),
                new HashSet<>(DocsPath.rows(all)));
        // The count label must agree with the six rows.
        assertEquals("6 files", DocsPath.text(all, "tvCountFile"));
        // The permission panel stays hidden because all-files access is granted.
        assertFalse(DocsPath.view(all, "cslPermission").isShown());
    }
}
