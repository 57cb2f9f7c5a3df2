/*
 * Writes three PDFs with staggered modified times and checks the default newest-first order.
 * Picking name and ascending in SortFilterDialogFragment reorders the lists. The choice is still
 * applied after a restart, and picking descending and date there restores newest first.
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

import app.detail.DocumentDetailFragment;
import app.print.ui.SortFilterDialogFragment;
import start.StartPath;

/** The sort dialog orders the Documents lists by name or date, ascending or descending, and the choice is kept. */
@RunWith(RobolectricTestRunner.class)
public class SortTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theChosenOrderAppliesAndIsKept() {
        // The times are set relative to now: b is 1,000,000 ms old, c is 2,000,000 ms old and A is
        // 3,000,000 ms old, so newest first gives b, c, A.
        long now = System.currentTimeMillis();
        DocsPath.pdf("Download/b.pdf").setLastModified(now - 1_000_000);
        DocsPath.pdf("Download/A.pdf").setLastModified(now - 3_000_000);
        DocsPath.pdf("Download/c.pdf").setLastModified(now - 2_000_000);
        MainDocActivity home = DocsPath.startHome();
        // Newest first until the user chooses
        assertEquals(Arrays.asList("b.pdf", "c.pdf", "A.pdf"), DocsPath.rows(DocsPath.documents(home, 0)));

        DocumentDetailFragment documents = DocsPath.documentsScreen(home);
        DocsPath.tap(documents, "filter");
        SortFilterDialogFragment sort = DocsPath.shown(home, SortFilterDialogFragment.class);
        DocsPath.tap(sort, "rlFileName");
        DocsPath.tap(sort, "rlAsc");
        // Each tapped row activates its own indicator, which shows the choice before Apply is
        // tapped.
        assertTrue(DocsPath.view(sort, "ivSelectName").isActivated() && DocsPath.view(sort, "ivAscending").isActivated());
        DocsPath.tap(sort, "tvApply");
        // "A.pdf" sorts first whether the comparison ignores case or uses code points (A is 65, b
        // is 98), so this order does not tell those two rules apart. It is read from list 1, which
        // shows the choice reaches the PDF list too.
        assertEquals(Arrays.asList("A.pdf", "b.pdf", "c.pdf"), DocsPath.rows(DocsPath.documents(home, 1)));

        // The restarted activity must still apply name ascending to the All list.
        MainDocActivity again = DocsPath.restart();
        assertEquals(Arrays.asList("A.pdf", "b.pdf", "c.pdf"), DocsPath.rows(DocsPath.documents(again, 0)));
        DocsPath.tap(DocsPath.documentsScreen(again), "filter");
        sort = DocsPath.shown(again, SortFilterDialogFragment.class);
        // Descending is tapped before date, the reverse of the order used above, yet the result is
        // the same newest-first order.
        DocsPath.tap(sort, "rlDes");
        DocsPath.tap(sort, "rlTime");
        DocsPath.tap(sort, "tvApply");
        assertEquals(Arrays.asList("b.pdf", "c.pdf", "A.pdf"), DocsPath.rows(DocsPath.documents(again, 0)));
    }
}
