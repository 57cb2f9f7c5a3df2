package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torvozo.ui.wellenia.ToolFileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dialog.FailConvertFragment;

import start.StartPath;

/**
 * Merge PDFs from the home screen's tool strip; the result is saved under Converted/PdfFiles, and
 * leaving the tool keeps the app's other private files. A PDF that cannot be read ends in the
 * failure notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class MergeToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void mergeGivesOnePdfWithAllPagesInTheListedOrder() throws Exception {
        File kept = new File(StartPath.app().getFilesDir(), "Documents/kept.docx");
        kept.getParentFile().mkdirs();
        Files.write(kept.toPath(), "mine".getBytes(StandardCharsets.UTF_8));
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

        // Leaving the tool deletes its own copy of the result and nothing else of the app's
        File own = ((ToolFileActivity) tool).getViewModel().outputFile;
        tool.finish();
        ToolsPath.closeScreens();
        assertFalse(own.exists());
        assertTrue(kept.exists());
    }

    @Test
    public void aLaterPdfThatCannotBeReadEndsInTheFailureNotice() throws Exception {
        File good = ToolsPath.pdf("good.pdf", "Alpha one");
        File broken = new File(ToolsPath.storage(), "broken.pdf");
        Files.write(broken.toPath(), "not a pdf".getBytes(StandardCharsets.UTF_8));
        broken.setLastModified(good.lastModified() - 60_000);
        ToolFileActivity tool = (ToolFileActivity) ToolsPath.openTool(ToolsPath.home(), "Merge PDF");

        ToolsPath.tab(tool, "All");
        ToolsPath.clickRow(tool, "good.pdf");
        ToolsPath.clickRow(tool, "broken.pdf");
        StartPath.view(tool, "btnConvert").performClick();
        StartPath.idleUntil(() -> tool.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FailConvertFragment),
                "the failure notice");

        String[] saved = new File(ToolsPath.storage(), "Converted/PdfFiles").list();
        assertTrue(saved == null || saved.length == 0);
        assertFalse(tool.getViewModel().loading.getValue());
    }
}
