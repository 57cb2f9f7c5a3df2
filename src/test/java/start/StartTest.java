package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The program starts from the manifest; the first start shows the language screen, a later one the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void firstStartShowsTheLanguageScreenThenLaterStartsShowHome() {
        Activity first = StartPath.startProgram();
        assertEquals(StartPath.LANGUAGE, first.getClass().getName());
        assertTrue(first.getIntent().getBooleanExtra("is_start_app", false));

        // The user confirms the proposed language and reaches home, which records the first start
        StartPath.view(first, "btn_done").performClick();
        Activity home = StartPath.follow(first);
        assertEquals(StartPath.MAIN, home.getClass().getName());

        Activity later = StartPath.startProgram();
        assertEquals(StartPath.MAIN, later.getClass().getName());
    }
}
