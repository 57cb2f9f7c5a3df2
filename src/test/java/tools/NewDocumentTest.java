/*
 * Opens the Create screen from home, picks a blank Word entry and then a PowerPoint template, and
 * after each pick checks that the viewer activity was started on a real file. Because .docx and
 * .pptx files are ZIP packages, each file's kind is confirmed by the presence of its main part:
 * word/document.xml or ppt/presentation.xml.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.time.Duration;
import java.util.zip.ZipFile;

import start.StartPath;

/** The Create screen's Word, Excel and PowerPoint tabs make a new document from a template and open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class NewDocumentTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void aTemplateBecomesANewDocumentThatOpens() throws Exception {
        Activity home = ToolsPath.home();
        StartPath.view(home, "btnCreate").performClick();
        StartPath.idle(Duration.ofSeconds(1));
        StartPath.closeShownAd();
        Activity create = StartPath.follow(home);

        // A blank Word document, then a presentation template: each a new file of its type, opened in the viewer
        ToolsPath.tab(create, "Word");
        ToolsPath.clickRow(create, "New file");
        assertOpened(create, "word/document.xml");
        ToolsPath.tab(create, "PowerPoint");
        ToolsPath.clickRow(create, "Dark I.pptx");
        assertOpened(create, "ppt/presentation.xml");
    }

    /**
     * Takes the next started activity from the Create screen's shadow, so each call consumes one
     * intent, in the order they were started. The document path comes from the intent's data URI.
     */
    private static void assertOpened(Activity create, String mainPart) throws Exception {
        Intent opened = shadowOf(create).getNextStartedActivity();
        assertEquals("com.torvozo.ui.handlefile.view.ViewDocumentActivity", opened.getComponent().getClassName());
        File document = new File(opened.getData().getPath());
        assertTrue(document.getPath(), document.isFile());
        try (ZipFile zip = new ZipFile(document)) {
            assertNotNull(zip.getEntry(mainPart));
        }
    }
}
