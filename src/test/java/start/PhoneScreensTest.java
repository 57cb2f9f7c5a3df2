package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import docs.DocsPath;
import home.HomeFragment;

/**
 * The screens within three touches of the start, on a phone of 360 by 740 dp: each control that
 * the walk looks at or touches is shown with a size and lies inside its window, and each one it
 * touches is reached by a finger at its middle (the touch goes through the window, so a view on
 * top would take it, and the touch must start the next screen or dialog).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
public class PhoneScreensTest {

    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theScreensWithinThreeTouchesOfTheStartFitAPhoneAndTakeTouches() {
        DocsPath.pdf("Download/sample.pdf");
        Activity language = StartPath.startProgram();
        assertEquals(StartPath.LANGUAGE, language.getClass().getName());
        Activity home = opens(language, StartPath.view(language, "btn_done"));
        assertEquals(StartPath.MAIN, home.getClass().getName());
        DocsPath.waitForScan();
        Fragment homePage = DocsPath.fragment(((FragmentActivity) home).getSupportFragmentManager(), HomeFragment.class);
        fit(home, "navHome", "navDocument", "btnCreate");
        fit(homePage, "btn_vip", "btn_search", "btn_setting", "tab_selector");
        fit(StartPath.textView(home.getWindow().getDecorView(), "More"));

        Activity tool = opens(home, StartPath.textView(home.getWindow().getDecorView(), "Merge PDF"));
        fit(tool, "btnBack", "ivFeedback", "tevTitle", "btnSearch", "chipGroup", "tabSelector", "vpData");
        Activity premium = opens(home, StartPath.view(home, "btn_vip"));
        fit(premium, "btn_close");
        Activity settings = opens(home, StartPath.view(home, "btn_setting"));
        fit(StartPath.textView(settings.getWindow().getDecorView(), "Privacy policy"));
        Activity create = opens(home, StartPath.view(home, "btnCreate"));
        fit(create, "iv_back", "tv_title", "tabSelector", "btnCreate", "tvFileSelected");

        touch(StartPath.view(home, "navDocument"));
        Fragment documents = DocsPath.documentsScreen((MainDocActivity) home);
        fit(documents, "btn_search", "filter", "tab_selector");
        View row = StartPath.textView(home.getWindow().getDecorView(), "sample.pdf");
        touch(DocsPath.view(documents, "filter"));
        fit(shownDialogText("Apply"));
        ShadowDialog.getLatestDialog().dismiss();
        touch(((View) row.getParent().getParent()).findViewById(StartPath.view(home, "btn_more").getId()));
        fit(shownDialogText("Delete"));
        ShadowDialog.getLatestDialog().dismiss();
        Activity viewer = opens(home, StartPath.textView(home.getWindow().getDecorView(), "sample.pdf"));
        fit(viewer, "iv_back", "tv_title", "btn_more");
    }

    /** The shown dialog's view that shows the text. */
    private static View shownDialogText(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue("a dialog shows", dialog != null && dialog.isShowing());
        View label = StartPath.textView(dialog.getWindow().getDecorView(), text);
        assertNotNull("the dialog shows " + text, label);
        return label;
    }

    private static void fit(Activity screen, String... idNames) {
        for (String idName : idNames) {
            fit(StartPath.view(screen, idName));
        }
    }

    private static void fit(Fragment part, String... idNames) {
        for (String idName : idNames) {
            fit(DocsPath.view(part, idName));
        }
    }

    /** The view is shown with a size, inside its window. */
    private static void fit(View view) {
        assertNotNull(view);
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : String.valueOf(view);
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertTrue(name + " is shown", view.isShown());
        assertTrue(name + " has a size: " + view.getWidth() + "x" + view.getHeight(), view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name + " lies inside the window: " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight(),
                at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= window.getWidth() && at[1] + view.getHeight() <= window.getHeight());
    }

    /** A finger down and up at the middle of the view, sent to its window as the screen does. */
    private static void touch(View view) {
        fit(view);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        DocsPath.settle();
    }

    /** Touches the view and shows the screen that the touch started. */
    private static Activity opens(Activity from, View view) {
        touch(view);
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("a touch on " + view + " starts a screen", next);
        Activity shown = StartPath.launch(next);
        DocsPath.settle();
        return shown;
    }
}
