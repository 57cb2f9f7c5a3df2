/*
 * Walks one PDF through the More sheet's Rename, Information and Delete rows on a phone-sized
 * screen, opening the sheet again with more() for each step. Rename must move the file on disk and
 * show the new name. Information must start the details screen with the new name in its extras.
 * Delete must remove the renamed file and finish the viewer. The steps depend on their order,
 * because the later ones look for the renamed file, not the original.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import start.StartPath;

/** The viewer's More sheet renames the open PDF, shows its details and deletes it, each row tapped on its word on a phone's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class MoreSheetTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    private static DialogFragment more(ViewPdfActivity viewer) {
        StartPath.view(viewer, "btn_more").performClick();
        return PdfViewPath.dialog(viewer, "ViewOptionDialog");
    }

    @Test
    public void renameInfoAndDeleteFromTheMoreSheet() throws Exception {
        File file = PdfViewPath.pdf("draft.pdf", "Draft");
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), file);

        PdfViewPath.tapWord(more(viewer), "Rename");
        DialogFragment rename = PdfViewPath.dialog(viewer, "RenameFileDialog");
        ((EditText) PdfViewPath.dialogView(rename, "edt_name")).setText("final");
        PdfViewPath.dialogView(rename, "tvApply").performClick();
        File renamed = new File(file.getParentFile(), "final.pdf");
        // The test waits until the toolbar shows the new name before it checks the disk.
        StartPath.idleUntil(() -> StartPath.visibleTexts(viewer).contains("final.pdf"), "the new name in the toolbar");
        assertTrue(renamed.exists());
        assertFalse(file.exists());

        PdfViewPath.tapWord(more(viewer), "Information");
        // Information is checked through the next started intent, read from the activity's shadow.
        Intent info = shadowOf(viewer).getNextStartedActivity();
        assertEquals("com.torvozo.ui.home.page.detail.InformationActivity", info.getComponent().getClassName());
        assertTrue(info.getExtras().toString().contains("final.pdf"));

        PdfViewPath.tapWord(more(viewer), "Delete");
        DialogFragment delete = PdfViewPath.dialog(viewer, "DeleteFileDialog");
        PdfViewPath.dialogView(delete, "btnDelete").performClick();
        StartPath.idle(java.time.Duration.ofMillis(300));
        assertFalse(renamed.exists());
        // Deleting the open file must also finish the viewer.
        assertTrue(viewer.isFinishing());
    }
}
