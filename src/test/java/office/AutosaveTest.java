package office;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import com.artifex.solib.ConfigOptions;
import com.artifex.sonui.editor.SOFileState;
import com.tom_roush.pdfbox.pdmodel.PDDocument;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import start.StartPath;

/**
 * Job: leaving the editor with changes autosaves them into the document's working copy (the user's
 * file stays as it was) and keeps that copy to reopen; the file browser reopens it when it starts.
 */
@RunWith(RobolectricTestRunner.class)
public class AutosaveTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void changesAreAutosavedOnLeavingAndTheBrowserReopensThem() throws Exception {
        ConfigOptions.a().s(true); // as in a new process: autosave is on until the browser's pro check turns it off
        File pdf = OfficePath.pdf("notes.pdf", 1);
        byte[] before = Files.readAllBytes(pdf.toPath());
        Activity editor = EditorTest.openAndDrawALine(pdf);

        // The user leaves the screen (another app comes to the front)
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(editor);
        SOFileState kept = SOFileState.getAutoOpen(editor);
        assertNotNull(kept);
        assertArrayEquals(before, Files.readAllBytes(pdf.toPath()));
        try (PDDocument autosaved = PDDocument.load(new File(kept.getInternalPath()))) {
            assertEquals("Ink", autosaved.getPage(0).getAnnotations().get(0).getSubtype());
        }

        // The browser, started, reopens the kept document
        Activity explorer = OfficePath.explorer();
        Intent reopen = shadowOf(explorer).getNextStartedActivity();
        assertEquals("com.artifex.sonui.AppNUIActivity", reopen.getComponent().getClassName());
        assertEquals(kept.getInternalPath(), SOFileState.fromString(reopen.getStringExtra("STATE")).getInternalPath());
        assertEquals(null, SOFileState.getAutoOpen(explorer));
    }
}
