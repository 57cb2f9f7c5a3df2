package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import start.StartPath;

/**
 * Job: the browser's cloud roots. Box signs in through its stand-in, Google Drive asks for an
 * account, Dropbox opens its sign-in screen; none can sign in here, each gives up plainly, and the
 * browser goes on listing the local storage.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudRootsTest {
    private static final List<String> LOCATIONS = List.of("My Documents", "All files", "Google Drive", "Box", "Dropbox");

    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void eachCloudSignInFailsPlainlyAndTheBrowserStaysUsable() {
        Activity explorer = OfficePath.explorer();

        // Box: the sign-in fails in the background; back returns to the locations
        OfficePath.tapRow(explorer, "Box");
        assertTrue(StartPath.visibleTexts(explorer).contains("Box"));
        StartPath.idleUntil(() -> !explorer.findViewById(explorer.getResources().getIdentifier("enumerate_progress", "id",
                explorer.getPackageName())).isShown(), "Box sign-in given up");
        explorer.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        assertTrue(StartPath.visibleTexts(explorer).containsAll(LOCATIONS));

        // Google Drive (account access allowed): the account picker; the user has none to pick
        shadowOf(StartPath.app()).grantPermissions(android.Manifest.permission.GET_ACCOUNTS);
        OfficePath.tapRow(explorer, "Google Drive");
        ShadowActivity.IntentForResult picker = shadowOf(explorer).getNextStartedActivityForResult();
        assertEquals(1001, picker.requestCode);
        shadowOf(explorer).receiveResult(picker.intent, Activity.RESULT_CANCELED, null);
        explorer.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        assertTrue(StartPath.visibleTexts(explorer).containsAll(LOCATIONS));

        // Dropbox: its sign-in screen goes to the Dropbox site; back without signing in
        OfficePath.tapRow(explorer, "Dropbox");
        Intent signIn = shadowOf(explorer).getNextStartedActivity();
        assertEquals("com.dropbox.core.android.AuthActivity", signIn.getComponent().getClassName());
        Activity dropbox = StartPath.launch(signIn);
        assertTrue(shadowOf(dropbox).getNextStartedActivity().getDataString().startsWith("https://www.dropbox.com/"));
        dropbox.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(explorer);
        StartPath.idle(Duration.ofMillis(300));
        assertTrue(StartPath.visibleTexts(explorer).containsAll(LOCATIONS));
    }
}
