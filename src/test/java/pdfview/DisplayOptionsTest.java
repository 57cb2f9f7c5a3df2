package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/**
 * J9: the More sheet's display options (keep screen on, orientation, page by page, night mode)
 * apply at once and are kept in the app's settings; night mode is the app's dark theme, under which
 * the viewer, recreated, shows its pages dark.
 */
@RunWith(RobolectricTestRunner.class)
public class DisplayOptionsTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static boolean keepsScreenOn(Activity screen) {
        return (screen.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    private static DialogFragment more(ViewPdfActivity viewer) {
        StartPath.view(viewer, "btn_more").performClick();
        return PdfViewPath.dialog(viewer, "ViewOptionDialog");
    }

    @Test
    public void chosenOptionsApplyAndAreKeptInTheSettings() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(), PdfViewPath.pdf("three.pdf", "One", "Two", "Three"));
        assertFalse(keepsScreenOn(viewer));
        assertFalse(PdfViewPath.pdfView(viewer).isPageSnap());
        int lightPage = PdfViewPath.darkPixels(PdfViewPath.pdfView(viewer));

        DialogFragment sheet = more(viewer);
        for (String row : new String[] {"rlKeepScreen", "rlViewHorizontal", "rlPageByPage"}) {
            PdfViewPath.dialogView(sheet, row).performClick();
        }
        sheet.dismiss();
        PdfViewPath.loaded(viewer);
        assertTrue(keepsScreenOn(viewer));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        assertTrue(PdfViewPath.pdfView(viewer).isPageSnap());

        PdfViewPath.dialogView(more(viewer), "rlNightMode").performClick();
        StartPath.idle(java.time.Duration.ofMillis(500));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(StartPath.prefs().getBoolean("is_dark_them", false));

        ViewPdfActivity recreated = PdfViewPath.shownNow(ViewPdfActivity.class);
        PdfViewPath.loaded(recreated);
        PDFView pdfView = PdfViewPath.pdfView(recreated);
        assertTrue(keepsScreenOn(recreated));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, recreated.getRequestedOrientation());
        assertTrue(pdfView.isPageSnap());
        StartPath.idleUntil(() -> PdfViewPath.darkPixels(pdfView) > lightPage + pdfView.getWidth() * pdfView.getHeight() / 2,
                "the page drawn dark");
    }
}
