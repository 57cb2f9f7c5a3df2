package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.artifex.sonui.editor.NUIDocViewS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.List;

import start.StartPath;

/**
 * Job: the engine's file browser lists the storage, previews a document, opens it, and then lists it among the recent
 * files; its menu's Getting started and User guide open their guides from the assets.
 */
@RunWith(RobolectricTestRunner.class)
public class ExplorerTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void browserFindsAPdfPreviewsItOpensItAndListsItAsRecent() {
        File pdf = OfficePath.pdf("report.pdf", 2);
        Activity explorer = OfficePath.explorer();
        assertTrue(StartPath.visibleTexts(explorer).containsAll(List.of("My Documents", "All files", "Google Drive", "Box", "Dropbox")));

        // All files, Documents, the PDF: its preview with both pages
        OfficePath.tapRow(explorer, "All files");
        OfficePath.tapRow(explorer, "Documents");
        OfficePath.tapRow(explorer, "report.pdf");
        List<String> preview = StartPath.visibleTexts(explorer);
        assertTrue(preview.toString(), preview.containsAll(List.of("report.pdf", pdf.getPath(), "Page 2 of 2")));
        RecyclerView pages = (RecyclerView) StartPath.view(explorer, "preview_pager");
        assertEquals(2, pages.getAdapter().getItemCount());

        // A tap on a page opens the document in the engine's screen, on that page
        pages.getChildAt(1).performClick();
        Intent open = shadowOf(explorer).getNextStartedActivity();
        assertEquals("com.artifex.sonui.AppNUIActivity", open.getComponent().getClassName());
        Activity document = StartPath.launch(open);
        assertEquals(1, NUIDocViewS.currentNUIDocView().getPageCurrent());
        assertEquals(pdf.getPath(), NUIDocViewS.currentNUIDocView().getSession().getUserPath());
        document.finish();
        StartPath.idle(Duration.ofMillis(100));

        // Recent files now hold it
        explorer.onBackPressed();
        OfficePath.click(explorer, "recent");
        assertTrue(StartPath.visibleTexts(explorer).contains("report.pdf"));
    }

    @Test
    public void menuOpensGettingStartedAndTheUserGuide() {
        Activity explorer = OfficePath.explorer();
        for (String[] entry : new String[][]{{"gettingStarted", "getting_started.pdf"}, {"userGuide", "user_guide.pdf"}}) {
            OfficePath.click(explorer, entry[0]);
            Intent open = shadowOf(explorer).getNextStartedActivity();
            assertEquals(entry[1], open.getData().getLastPathSegment());
            Activity document = StartPath.launch(open);
            assertEquals(1, NUIDocViewS.currentNUIDocView().getSession().getDoc().getNumPages());
            document.finish();
            StartPath.idle(Duration.ofMillis(100));
        }
    }
}
