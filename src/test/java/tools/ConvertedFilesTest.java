package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.StartPath;

/** A tool run from the tools screen's Feature tab; its Converted files tab then lists the result. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class ConvertedFilesTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void aToolsResultIsListedUnderConvertedFiles() throws Exception {
        ToolsPath.pdf("a.pdf", "A");
        ToolsPath.pdf("b.pdf", "B");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Merge PDF");
        ToolsPath.tab(tool, "All");
        ToolsPath.clickRow(tool, "a.pdf");
        ToolsPath.clickRow(tool, "b.pdf");
        StartPath.view(tool, "btnConvert").performClick();
        File merged = ToolsPath.awaitOutput("Converted/PdfFiles");

        // Back on the tools screen: the PDF folder counts the merged file and lists it
        tool.onBackPressed();
        StartPath.idle(Duration.ofSeconds(1));
        ToolsPath.tab(tool, "Converted files");
        List<String> texts = StartPath.visibleTexts(tool);
        assertEquals("1 files", texts.get(texts.indexOf("PDF files") + 1));
        ToolsPath.clickRow(tool, "PDF files");
        assertTrue(StartPath.visibleTexts(tool).contains(merged.getName()));
    }
}
