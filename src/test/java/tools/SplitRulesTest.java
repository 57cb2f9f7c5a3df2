/*
 * Checks SplitViewModel.validateRanges directly against a five-page count. It then drives the
 * split screen with entries that must be refused, and with a file that cannot be parsed. Each
 * refused entry must leave no output folder and show the same toast, and the unreadable file must
 * first show the load-failure toast.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import model.Range;
import model.Split;
import start.StartPath;

/** The split screen's range checks, and what an entry that fails them gives. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class SplitRulesTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void rangesLieWithinTheDocumentAndDeletingKeepsTheLastPage() {
        SplitViewModel model = new SplitViewModel(((App) StartPath.app()).getSharedPref());
        // The page count is set by hand because no document is loaded for this check.
        model.pageCount = 5;
        model.currentSplit = new Split(Split.CUSTOM_RANGE, 0, 0, true);
        // Ranges are 1-based and inclusive: 1-1 and 2-5 fit a five-page file, as does an empty
        // list. A start of 0, a start after its end (4-2) and an end of 6 do not.
        assertTrue(model.validateRanges(ranges(1, 1, 2, 5)));
        assertTrue(model.validateRanges(new ArrayList<>()));
        assertFalse(model.validateRanges(ranges(0, 2)));
        assertFalse(model.validateRanges(ranges(4, 2)));
        assertFalse(model.validateRanges(ranges(1, 2, 3, 6)));
        // Deleting pages: a range may not reach the last page
        model.currentSplit = new Split(Split.DELETE_PAGE, 0, 0, true);
        assertTrue(model.validateRanges(ranges(2, 4)));
        // In delete mode, 4-5 reaches page 5, the last of five, so it is refused, while 2-4 is
        // allowed.
        assertFalse(model.validateRanges(ranges(4, 5)));
    }

    @Test
    public void anEntryOutsideTheDocumentWritesNothingAndSaysSo() throws Exception {
        ToolsPath.pdf("short.pdf", "One", "Two");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Split PDF");
        Activity split = ToolsPath.openSplit(tool, "short.pdf");

        ToolsPath.clickRow(split, "Custom ranges");
        ToolsPath.range(split, "rcvCustomRange", "1", "3");
        File none = ToolsPath.runSplit(split, "Split");
        assertFalse(none.exists());
        assertEquals("Please check the values you entered", ShadowToast.getTextOfLatestToast());

        // A page count per file beyond the document is refused before any split
        ToolsPath.clickRow(split, "Fixed ranges");
        ((android.widget.EditText) StartPath.view(split, "edtFixedRange")).setText("3");
        // Cleared so the toast checked next can only come from this press, not from the earlier
        // refused entry.
        ShadowToast.reset();
        ToolsPath.clickRow(split, "Split");
        assertEquals("Please check the values you entered", ShadowToast.getTextOfLatestToast());
        // directorySplit still equals the folder from the refused custom entry, so the fixed-range
        // press did not set up a new split.
        assertEquals(none, ((SplitActivity) split).getViewModel().directorySplit);
    }

    @Test
    public void aPdfThatCannotBeReadSaysSoAndLeavesNoFolder() throws Exception {
        File broken = ToolsPath.pdf("broken.pdf", "One");
        // Overwrites the fresh PDF with a header and no body, so the file keeps its .pdf name and
        // signature but cannot be parsed.
        Files.write(broken.toPath(), "%PDF-1.4 not a document".getBytes(StandardCharsets.US_ASCII));
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Split PDF");
        ToolsPath.pick(tool, "broken.pdf");
        StartPath.view(tool, "btnConvert").performClick();
        Activity split = StartPath.follow(tool);
        StartPath.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null, "the load failed");
        assertEquals("The document could not be opened.", ShadowToast.getTextOfLatestToast());

        ToolsPath.clickRow(split, "Extract all pages");
        File none = ToolsPath.runSplit(split, "Split");
        assertFalse(none.exists());
        assertEquals("Please check the values you entered", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Pairs the arguments as start and end, so ranges(1, 1, 2, 5) gives the ranges 1-1 and 2-5; it
     * needs an even number of arguments.
     */
    private static ArrayList<Range> ranges(int... bounds) {
        ArrayList<Range> list = new ArrayList<>();
        for (int i = 0; i < bounds.length; i += 2) {
            list.add(new Range("Range", bounds[i], bounds[i + 1]));
        }
        return list;
    }
}
