/*
 * Writes files of each type except Word, including an upper-case PDF extension and an image under
 * DCIM/ScreenShots, then starts home. It opens Documents pages 1 to 6 by their tabs and compares
 * each page's sorted rows and count text.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import app.docs.list.DocListFragment;
import start.StartPath;

/** The Documents tab lists the files by type, each page with its count, and an empty type says so. */
@RunWith(RobolectricTestRunner.class)
public class DocumentTabsTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void eachTypePageListsItsFilesOrSaysItHasNone() {
        DocsPath.pdf("Download/a.pdf");
        DocsPath.pdf("Download/b.PDF");
        DocsPath.file("Download/c.xls");
        DocsPath.file("Download/d.ppt");
        DocsPath.file("Download/e.txt");
        DocsPath.image("DCIM/ScreenShots/f.jpg");
        MainDocActivity home = DocsPath.startHome();

        // Array index is the page number; page 0 (All) is skipped by the loop, and page 2 expects
        // no rows, so its count must read 0 files.
        String[][] pages = {{}, {"a.pdf", "b.PDF"}, {}, {"c.xls"}, {"d.ppt"}, {"e.txt"}, {"f.jpg"}};
        for (int page = 1; page < pages.length; page++) {
            DocListFragment list = DocsPath.documents(home, page);
            java.util.List<String> rows = DocsPath.rows(list);
            Collections.sort(rows);
            assertEquals("page " + page, Arrays.asList(pages[page]), rows);
            assertEquals(pages[page].length + " files", DocsPath.text(list, "tvCountFile"));
        }
        // The empty Word page shows its no-file view, with a message naming the type, instead of
        // rows.
        DocListFragment word = DocsPath.documents(home, 2);
        assertTrue(DocsPath.view(word, "noFile").isShown());
        assertEquals("No Word files", DocsPath.text(word, "tvNoData"));
    }
}
