/*
 * Drives MainDocActivity's home screen under Robolectric and checks where each entry point leads.
 * Taps on the create button and the tool list queue activity intents, which the test reads back
 * from the activity's shadow in launch order. The search button moves the bottom navigation to the
 * Documents screen. For the two pull-to-refresh layouts, a shared setup starts home with one
 * indexed PDF and then writes a second file, so only a rescan can list it. Every test closes the
 * screens it opened when it ends.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.Collections;

import app.binding.CoordinatorBinding;
import home.HomeFragment;
import model.ToolFile;
import model.pdftools.ToolCatalog;
import start.StartPath;

/** Home's create button, search button and tool shortcuts open their screens; pulling home or the Documents tab down rescans the storage. */
@RunWith(RobolectricTestRunner.class)
public class HomeEntriesTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theCreateButtonAndTheShortcutsOpenTheirScreens() {
        MainDocActivity home = DocsPath.startHome();
        DocsPath.tap(StartPath.view(home, "btnCreate"));
        // The shown ad is closed before the started intent is read, so the assertion sees the
        // launch that the button queued.
        StartPath.closeShownAd();
        // getNextStartedActivity removes the oldest queued intent each time it is called, so each
        // later call in this test reads the next launch in order.
        assertEquals("com.torvozo.ui.handlefile.create.CreateFileActivity", shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        HomeFragment homeFragment = DocsPath.fragment(home.getSupportFragmentManager(), HomeFragment.class);
        StartPath.clickText(DocsPath.view(homeFragment, "rcv_tool"), "Merge PDF");
        Intent merge = shadowOf(home).getNextStartedActivity();
        assertEquals("com.torvozo.ui.wellenia.ToolFileActivity", merge.getComponent().getClassName());
        // The Merge shortcut carries a ToolFile under "bundle_tool_file". Only its type is
        // compared with the catalogue's mergeTool.
        assertEquals(ToolCatalog.mergeTool.type, ((ToolFile) merge.getParcelableExtra("bundle_tool_file")).type);
        StartPath.clickText(DocsPath.view(homeFragment, "rcv_tool"), "More");
        Intent more = shadowOf(home).getNextStartedActivity();
        assertEquals("com.torvozo.ui.wellenia.ToolFileActivity", more.getComponent().getClassName());
        // "More" starts the same ToolFileActivity but with no tool extra, so getParcelableExtra
        // returns null.
        assertNull(more.getParcelableExtra("bundle_tool_file"));
    }

    @Test
    public void homesSearchButtonOpensTheDocumentsSearch() {
        DocsPath.pdf("Download/report.pdf");
        MainDocActivity home = DocsPath.startHome();
        DocsPath.tap(DocsPath.fragment(home.getSupportFragmentManager(), HomeFragment.class), "btn_search");
        // Settling after the tap lets the navigation switch finish before the selected item and
        // the search layout are read.
        DocsPath.settle();
        assertEquals(R.id.navDocument, ((CoordinatorBinding) home.getBinding()).bottomNavigation.getSelectedItemId());
        assertTrue(DocsPath.view(DocsPath.documentsScreen(home), "layout_search").isShown());
    }

    @Test
    public void pullingHomeDownRescans() {
        MainDocActivity home = startWithOneFileThenAddOne();
        // navHome is tapped so that the pull acts on the home fragment's layout_main rather than
        // on the Documents list the setup read.
        DocsPath.tap(StartPath.view(home, "navHome"));
        SwipeRefreshLayout pull = pullDown(DocsPath.view(DocsPath.fragment(home.getSupportFragmentManager(), HomeFragment.class), "layout_main"));

        // Only home's refresh is checked for the "Documents reloaded" toast; the Documents tab
        // test checks the spinner and the rows.
        assertEquals("Documents reloaded", ShadowToast.getTextOfLatestToast());
        assertBothListedAndPullEnded(home, pull);
    }

    @Test
    public void pullingTheDocumentsTabDownRescansAndEnds() {
        MainDocActivity home = startWithOneFileThenAddOne();
        SwipeRefreshLayout pull = pullDown(DocsPath.view(DocsPath.documentsScreen(home), "layout_refresh"));

        assertBothListedAndPullEnded(home, pull);
    }

    /**
     * report.pdf is written before start and must be the only row. arrived.pdf is written after
     * that check, so it can appear only after a later rescan.
     */
    private static MainDocActivity startWithOneFileThenAddOne() {
        DocsPath.pdf("Download/report.pdf");
        MainDocActivity home = DocsPath.startHome();
        // Seeing exactly one row here shows that the start-up scan did not already pick up
        // arrived.pdf.
        assertEquals(Collections.singletonList("report.pdf"), DocsPath.rows(DocsPath.documents(home, 1)));
        DocsPath.pdf("Download/arrived.pdf");
        return home;
    }

    /** What a finger's pull does: the spinner turns and the layout's refresh listener runs; then the scan is awaited. */
    private static SwipeRefreshLayout pullDown(android.view.View layout) {
        SwipeRefreshLayout pull = (SwipeRefreshLayout) layout;
        pull.setRefreshing(true);
        // setRefreshing(true) only shows the spinner and does not notify the listener. The
        // listener is therefore read by reflection from SwipeRefreshLayout's private mListener
        // field and invoked directly, as a real pull would. This ties the test to that field's
        // name.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
        // The first settle lets the listener's work start, the scan is then awaited, and the
        // second settle lets its results reach the list and the spinner before anything is
        // asserted.
        DocsPath.settle();
        DocsPath.waitForScan();
        DocsPath.settle();
        return pull;
    }

    private static void assertBothListedAndPullEnded(MainDocActivity home, SwipeRefreshLayout pull) {
        // The spinner must be off again, so the refresh code itself has to end the refreshing
        // state once the rescan completes.
        assertTrue(!pull.isRefreshing());
        java.util.List<String> rows = DocsPath.rows(DocsPath.documents(home, 1));
        // The rows are sorted because list order is not under test; only membership of both files
        // is.
        Collections.sort(rows);
        assertEquals(Arrays.asList("arrived.pdf", "report.pdf"), rows);
    }
}
