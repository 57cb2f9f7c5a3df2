package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.StartPath;

/** J9: the More sheet's display options (keep screen on, orientation, page by page, night mode) apply and stay in the settings. */
@RunWith(RobolectricTestRunner.class)
public class DisplayOptionsTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    private static boolean keepsScreenOn(Activity screen) {
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    @Test
    public void chosenOptionsApplyAndAreKeptForTheNextDocument() throws Exception {
        File file = PdfViewPath.pdf("three.pdf", "One", "Two", "Three");
        Activity home = PdfViewPath.home();
        ViewPdfActivity viewer = PdfViewPath.open(home, file);
        assertFalse(keepsScreenOn(viewer));
        assertFalse(PdfViewPath.pdfView(viewer).isPageSnap());

        StartPath.view(viewer, "btn_more").performClick();
        DialogFragment sheet = PdfViewPath.dialog(viewer, "ViewOptionDialog");
        for (String row : new String[] {"rlKeepScreen", "rlViewHorizontal", "rlPageByPage", "rlNightMode"}) {
            PdfViewPath.dialogView(sheet, row).performClick();
        }
        sheet.dismiss();
        PdfViewPath.loaded(viewer);

        assertTrue(keepsScreenOn(viewer));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        assertTrue(PdfViewPath.pdfView(viewer).isPageSnap());
        assertTrue(StartPath.prefs().getString("option_view_save", "").contains("\"isNightMode\":true"));

        viewer.finish();
        ViewPdfActivity next = PdfViewPath.open(home, file);
        PDFView pdfView = PdfViewPath.pdfView(next);
        assertTrue(keepsScreenOn(next));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, next.getRequestedOrientation());
        assertTrue(pdfView.isPageSnap());
    }
}
