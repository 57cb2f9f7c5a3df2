package tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import start.StartPath;

/** PDF to text from the tool list (More), after the rewarded ad; the .txt is saved under Converted/TxtFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class PdfToTextToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void pdfToTextWritesEachPagesText() throws Exception {
        ToolsPath.pdf("notes.pdf", "First page words", "Second page words");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "PDF to text");
        int uses = ToolsPath.usesLeft();
        ToolsPath.runPicked(tool, "notes.pdf");
        File txt = ToolsPath.awaitOutput("Converted/TxtFiles");

        // The rewarded ad took one of the day's uses
        assertEquals(uses - 1, ToolsPath.usesLeft());

        assertEquals("notes.txt", txt.getName());
        assertEquals("First page words Second page words",
                new String(Files.readAllBytes(txt.toPath()), StandardCharsets.UTF_8).replaceAll("\\s+", " ").trim());
    }
}
