/*
 * Opens search on the Documents screen and types queries into its SearchView. The test checks that
 * the All list and the PDF list keep only names containing the text, ignoring case. It also checks
 * that a query with no match shows "No results found" and that going back restores every file.
 */
package docs;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.widget.SearchView;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.detail.DocumentDetailFragment;
import app.docs.list.DocListFragment;
import start.StartPath;

/** Search on the Documents tab keeps the files whose name holds the text, whatever its case; no match says so. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    /**
     * Sorts the given list in place and returns it, so the comparisons ignore list order.
     */
    private static List<String> sorted(List<String> rows) {
        Collections.sort(rows);
        return rows;
    }

    @Test
    public void searchKeepsTheMatchingNames() {
        DocsPath.pdf("Download/Report.pdf");
        DocsPath.file("Download/prepared.txt");
        DocsPath.file("Download/notes.txt");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment all = DocsPath.documents(home, 0);
        DocumentDetailFragment documents = DocsPath.documentsScreen(home);

        DocsPath.tap(documents, "btn_search");
        SearchView search = (SearchView) DocsPath.view(documents, "layout_search");
        // setQuery with submit false filters without a submit. "REP" matches "Report.pdf" and,
        // ignoring case, the "rep" inside "prepared.txt", but not "notes.txt".
        search.setQuery("REP", false);
        DocsPath.settle();
        assertEquals(Arrays.asList("Report.pdf", "prepared.txt"), sorted(DocsPath.rows(all)));
        // The PDF list (index 1) is filtered by the same query and keeps only Report.pdf.
        assertEquals(Collections.singletonList("Report.pdf"), DocsPath.rows(DocsPath.documents(home, 1)));

        search.setQuery("zzz", false);
        DocsPath.settle();
        assertEquals(Collections.emptyList(), DocsPath.rows(all));
        // An empty result shows tvNoData's text rather than an empty list alone.
        assertEquals("No results found", DocsPath.text(all, "tvNoData"));

        DocsPath.tap(documents, "btn_back");
        // btn_back ends the search and all three files return.
        assertEquals(3, DocsPath.rows(all).size());
    }
}
