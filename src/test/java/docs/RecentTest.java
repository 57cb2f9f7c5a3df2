/*
 * Opens report.pdf and then notes.txt from the All list, closing the ad after each open. It checks
 * that the recent DAO stores their paths newest first and that Home's Recent tab shows the same
 * order. A restart then shows the list comes from the database rather than from the first
 * activity.
 */
package docs;

import static org.junit.Assert.assertEquals;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import app.docfile.DocFileProvider;
import app.docs.list.DocListFragment;
import start.StartPath;

/** A document opened from a list is recorded in the app's database, and Home's Recent tab lists it, newest first, also after a restart. */
@RunWith(RobolectricTestRunner.class)
public class RecentTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void openedDocumentsAreListedNewestFirst() {
        File report = DocsPath.pdf("Download/report.pdf");
        File notes = DocsPath.file("Download/notes.txt");
        DocsPath.file("Download/other.txt");
        MainDocActivity home = DocsPath.startHome();
        // Recent is empty until a document has been opened.
        assertEquals(Arrays.asList(), DocsPath.rows(DocsPath.recent(home)));

        DocListFragment all = DocsPath.documents(home, 0);
        DocsPath.tap(DocsPath.row(all, "report.pdf"));
        StartPath.closeShownAd();
        DocsPath.tap(DocsPath.row(all, "notes.txt"));
        StartPath.closeShownAd();
        // The test polls until the DAO reports both paths before comparing their order.
        StartPath.idleUntil(() -> DocFileProvider.getRecentDao().getPaths().size() == 2, "both opens recorded");

        // notes.txt was opened second, so its path comes first.
        assertEquals(Arrays.asList(notes.getPath(), report.getPath()), DocFileProvider.getRecentDao().getPaths());
        assertEquals(Arrays.asList("notes.txt", "report.pdf"), DocsPath.rows(DocsPath.recent(home)));

        // The restarted activity has to read Recent back from the database.
        MainDocActivity again = DocsPath.restart();
        assertEquals(Arrays.asList("notes.txt", "report.pdf"), DocsPath.rows(DocsPath.recent(again)));
    }
}
