/*
 * Opens a small docx from home without editing and checks the viewer. The screen must be
 * ViewDocumentActivity and count one page, its visible texts must include the file name with the
 * page label, and the edit and search buttons must be visible.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** Job: an office document opened from home shows in the document viewer, which tells the page. */
@RunWith(RobolectricTestRunner.class)
public class ViewerTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void aWordDocumentOpensInTheDocumentViewer() {
        Activity viewer = OfficePath.open(OfficePath.home(), OfficePath.document("letter.docx", "text".getBytes()), false);

        assertEquals(ViewDocumentActivity.class, viewer.getClass());
        assertEquals(1, ((ViewDocumentActivity) viewer).getPageCount());
        // The name and the label "1 / 1" are expected as a single visible text joined by a
        // newline.
        assertTrue(StartPath.visibleTexts(viewer).contains("letter.docx\n1 / 1"));
        assertEquals(View.VISIBLE, StartPath.view(viewer, "btnEdit").getVisibility());
        assertEquals(View.VISIBLE, StartPath.view(viewer, "btn_search").getVisibility());
    }
}
