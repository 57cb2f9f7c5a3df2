/*
 * Makes a five-page PDF with one word per page, opens it in the split screen from the tool list,
 * and runs the four split modes in turn on the same screen. After each run, the sorted file names
 * in the written folder and the text of one file are compared, which also fixes the naming each
 * mode uses. The preview run also checks the page images rendered into the view model.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Color;

import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import model.SplitPdfFile;
import start.StartPath;

/**
 * Split a PDF from the tool list (free), in each mode: Preview shows the files with their
 * pages, Split opens the files' folder (after an interstitial).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class SplitToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void splitInEachMode() throws Exception {
        ToolsPath.pdf("book.pdf", "P1", "P2", "P3", "P4", "P5");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Split PDF");
        Activity split = ToolsPath.openSplit(tool, "book.pdf");
        SplitViewModel model = ((SplitActivity) split).getViewModel();

        // Custom ranges, previewed: one file of pages 2 to 4, its pages drawn
        ToolsPath.clickRow(split, "Custom ranges");
        ToolsPath.range(split, "rcvCustomRange", "2", "4");
        File ranges = ToolsPath.runSplit(split, "Preview");
        // Custom range 2-4 gives a single file named from the base name and the range.
        assertEquals(List.of("book_2-4.pdf"), names(ranges));
        assertEquals("P2 P3 P4", ToolsPath.text(new File(ranges, "book_2-4.pdf")));
        assertNotNull(StartPath.textView(split.getWindow().getDecorView(), "book_2-4.pdf"));
        SplitPdfFile previewed = model.splits.get(0);
        assertEquals(3, previewed.images.size());
        // Samples the first preview bitmap at the bar's centre, scaled from a 595-point page width
        // to PREVIEW_WIDTH pixels; black there shows the page content was rendered rather than
        // left blank.
        assertEquals(Color.BLACK, previewed.images.get(0).bitmap.getPixel(
                (int) (ToolsPath.BAR.centerX() * SplitActivity.PREVIEW_WIDTH / 595), (int) (ToolsPath.BAR.centerY() * SplitActivity.PREVIEW_WIDTH / 595)));
        // Back leaves the preview so the mode rows can be clicked again.
        split.onBackPressed();

        // Fixed size: two pages a file
        ToolsPath.clickRow(split, "Fixed ranges");
        ((android.widget.EditText) StartPath.view(split, "edtFixedRange")).setText("2");
        File fixed = ToolsPath.runSplit(split, "Split");
        // Five pages in files of two give three files: 0 and 1 hold two pages each, and 2 holds
        // only P5.
        assertEquals(List.of("book_0.pdf", "book_1.pdf", "book_2.pdf"), names(fixed));
        assertEquals("P5", ToolsPath.text(new File(fixed, "book_2.pdf")));

        // Selected pages left out: pages 1 and 2
        ToolsPath.clickRow(split, "Delete pages");
        ToolsPath.range(split, "rcvRemoveRange", "1", "2");
        File removed = ToolsPath.runSplit(split, "Split");
        // Deleting the range 1-2 leaves pages 3 to 5 in one file.
        assertEquals("P3 P4 P5", ToolsPath.text(new File(removed, "book__remove.pdf")));

        // Every page: five files; their folder opens on them
        ToolsPath.clickRow(split, "Extract all pages");
        File pages = ToolsPath.runSplit(split, "Split");
        // One file per page, numbered from 0, so the fourth page (P4) is 3_book.pdf.
        assertEquals(List.of("0_book.pdf", "1_book.pdf", "2_book.pdf", "3_book.pdf", "4_book.pdf"), names(pages));
        assertEquals("P4", ToolsPath.text(new File(pages, "3_book.pdf")));
        StartPath.idleUntil(() -> StartPath.textView(split.getWindow().getDecorView(), "4_book.pdf") != null, "the folder of the pages");
    }

    /**
     * File.list order is unspecified, so the names are sorted for comparison.
     */
    private static List<String> names(File dir) {
        return Arrays.stream(dir.list()).sorted().collect(Collectors.toList());
    }
}
