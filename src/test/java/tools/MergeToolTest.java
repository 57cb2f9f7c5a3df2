package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.torvozo.ui.wellenia.ToolFileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import start.StartPath;

/** Merge PDFs from the home screen's tool strip; the result is saved under Converted/PdfFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class MergeToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void mergeGivesOnePdfWithAllPagesInTheListedOrder() throws Exception {
        File older = ToolsPath.pdf("older.pdf", "Alpha one", "Alpha two");
        File newer = ToolsPath.pdf("newer.pdf", "Beta one");
        older.setLastModified(newer.lastModified() - 60_000);
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "Merge PDF");

        // The list shows the newest file first; the picked files merge in that order
        ToolsPath.tab(tool, "All");
        ToolsPath.clickRow(tool, "older.pdf");
        ToolsPath.clickRow(tool, "newer.pdf");
        StartPath.view(tool, "btnConvert").performClick();
        File merged = ToolsPath.awaitOutput("Converted/PdfFiles");

        assertEquals(3, ToolsPath.pageCount(merged));
        assertEquals("Beta one Alpha one Alpha two", ToolsPath.text(merged));
        assertFalse(((ToolFileActivity) tool).getViewModel().loading.getValue());
    }
}
