package services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import start.StartPath;

/** The in-app update check runs against Play's stand-in, which has no update, and Settings carries on. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    @After
    public void cleanUp() {
        ServicesPath.cleanUp();
    }

    @Test
    public void withNoUpdateSettingsHidesTheUpdateButtonAndCarriesOn() {
        FragmentActivity settings = ServicesPath.settings(ServicesPath.home());
        assertEquals(View.GONE, StartPath.view(settings, "btnUpdate").getVisibility());

        // Each return to the screen checks for an update in progress: none, so no update screen
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(settings);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(settings);
        StartPath.idle(Duration.ofMillis(300));
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertFalse(settings.isFinishing());
        ServicesPath.tapAndFollow(settings, "btnLanguage");
    }
}
