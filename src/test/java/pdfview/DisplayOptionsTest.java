/*
 * Runs on a 360 by 640 dp phone configuration, opens a three-page PDF and switches display options
 * in the More sheet's View tab. The first pass taps keep screen on, horizontal and page by page,
 * then checks the window flag, the requested orientation and page snapping. The second pass taps
 * dark mode, which sets the app-wide night mode and a stored setting and recreates the viewer. The
 * recreated viewer must keep the earlier options and draw more dark pixels than before. Night mode
 * is process-wide, so the After hook resets it to follow the system.
 */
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
import org.robolectric.annotation.Config;

import start.StartPath;

/**
 * The More sheet's display options (keep screen on, orientation, page by page, night mode)
 * apply at once and are kept in the app's settings; night mode is the app's dark theme, under which
 * the viewer, recreated, shows its pages dark. Each option is tapped on its word in the sheet's View tab, on a phone's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class DisplayOptionsTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }

    private static boolean keepsScreenOn(Activity screen) {
        // Reads the window's flag bit, so it reflects what is applied to the window, not a stored
        // choice.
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
        // The light page's dark-pixel count is the baseline the dark rendering is later compared
        // against.
        int lightPage = PdfViewPath.darkPixels(PdfViewPath.pdfView(viewer));

        DialogFragment sheet = more(viewer);
        // The option words are tapped on what the sheet shows, so the View tab is opened first.
        PdfViewPath.tapWord(sheet, "View");
        for (String row : new String[] {"Keep screen on", "Horizontal", "Page by page"}) {
            PdfViewPath.tapWord(sheet, row);
        }
        sheet.dismiss();
        // The checks wait for the document to be loaded before reading the page-snap state.
        PdfViewPath.loaded(viewer);
        assertTrue(keepsScreenOn(viewer));
        // Choosing Horizontal is expected to request landscape orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, viewer.getRequestedOrientation());
        assertTrue(PdfViewPath.pdfView(viewer).isPageSnap());

        DialogFragment options = more(viewer);
        PdfViewPath.tapWord(options, "View");
        PdfViewPath.tapWord(options, "Dark mode");
        StartPath.idle(java.time.Duration.ofMillis(500));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(StartPath.prefs().getBoolean("is_dark_them", false));

        // Switching night mode recreates the activity, so the new instance is looked up, and all
        // later checks use it instead of the old reference.
        ViewPdfActivity recreated = PdfViewPath.shownNow(ViewPdfActivity.class);
        PdfViewPath.loaded(recreated);
        PDFView pdfView = PdfViewPath.pdfView(recreated);
        assertTrue(keepsScreenOn(recreated));
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, recreated.getRequestedOrientation());
        assertTrue(pdfView.isPageSnap());
        // More than half the view's pixels must be dark beyond the light baseline; for example, a
        // 100 by 200 view with a baseline of 500 needs more than 10500.
        StartPath.idleUntil(() -> PdfViewPath.darkPixels(pdfView) > lightPage + pdfView.getWidth() * pdfView.getHeight() / 2,
                "the page drawn dark");
    }
}
