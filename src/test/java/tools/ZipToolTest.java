/*
 * Checks the zip tool end to end under Robolectric. A PDF and a text file are written to shared
 * storage, the tool is opened from the home screen's More entry, and both files are picked from
 * the All tab. The test then waits until exactly one archive sits in Converted/ZipFiles, compares
 * its entry names and the text entry's bytes with what was written, and expects the screen to list
 * the new archive.
 */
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import start.StartPath;

/** Zip files of any type from the tool list, after the rewarded ad; the .zip lands in Converted/ZipFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class ZipToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void zipHoldsThePickedFiles() throws Exception {
        ToolsPath.pdf("report.pdf", "Report");
        Files.write(new File(ToolsPath.storage(), "list.txt").toPath(), "milk, bread".getBytes(StandardCharsets.UTF_8));
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Zip files");
        ToolsPath.tab(tool, "All");
        ToolsPath.clickRow(tool, "report.pdf");
        // The second tap adds to the choice. ToolsPath.pick is not used here because it waits for
        // currentDoc to match one file name.
        ToolsPath.clickRow(tool, "list.txt");
        ToolsPath.runChosen(tool);
        File zip = ToolsPath.awaitOutput("Converted/ZipFiles");

        List<String> names = new ArrayList<>();
        try (ZipFile entries = new ZipFile(zip)) {
            for (ZipEntry entry : Collections.list(entries.entries())) {
                names.add(entry.getName());
            }
            // Only the text entry's content is compared. The PDF entry is checked by its name
            // alone.
            assertEquals("milk, bread", new String(entries.getInputStream(entries.getEntry("list.txt")).readAllBytes(), StandardCharsets.UTF_8));
        }
        // Sorting makes the check independent of the order in which the archive stores its
        // entries.
        Collections.sort(names);
        assertEquals(List.of("list.txt", "report.pdf"), names);
        // The zip folder opens on the new file
        StartPath.idleUntil(() -> StartPath.textView(tool.getWindow().getDecorView(), zip.getName()) != null, "the zip folder listing " + zip.getName());
    }
}
