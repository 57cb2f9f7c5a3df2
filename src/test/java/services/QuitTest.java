/*
 * Walks back presses on home across two runs. In the first run, back shows the rating dialog and
 * Later finishes home. In the next run, back shows the quit dialog with its remove-ads layout and
 * an ad labelled Ad. Cancel there keeps home open, and Close finishes it.
 */
package services;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static services.ServicesPath.dialog;

import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.dialog.QuitDialogFragment;
import app.dialog.RateDialogFragment;
import start.StartPath;

/** Back on the home screen asks for a rating the first time, then offers to quit. */
@RunWith(RobolectricTestRunner.class)
public class QuitTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void backFirstAsksForARatingAndLaterOffersToQuit() {
        FragmentActivity home = ServicesPath.home();
        home.onBackPressed();
        // Idles 300 ms so the dialog opened by back is showing when dialog() looks for it.
        StartPath.idle(Duration.ofMillis(300));
        ServicesPath.tap(dialog(home, RateDialogFragment.class), "btnLater");
        assertTrue(home.isFinishing());
        StartPath.closeScreens();

        // The second run gets the quit dialog instead, so the rating prompt came only on the first
        // back.
        home = ServicesPath.home();
        home.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        QuitDialogFragment quit = dialog(home, QuitDialogFragment.class);
        assertTrue(ServicesPath.view(quit, "layout_remove").isShown());
        assertNotNull(StartPath.textView(ServicesPath.view(quit, "adsView"), "Ad"));
        ServicesPath.tap(quit, "btn_cancel");
        assertFalse(ServicesPath.shows(home, QuitDialogFragment.class));
        assertFalse(home.isFinishing());

        home.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        ServicesPath.tap(dialog(home, QuitDialogFragment.class), "btn_close");
        assertTrue(home.isFinishing());
    }
}
