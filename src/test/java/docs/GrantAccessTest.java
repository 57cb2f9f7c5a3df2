/*
 * Starts the program with all-files access denied through the app-ops shadow, then checks that the
 * All page is empty and shows its permission view. It taps Allow in the permission dialog and
 * checks the settings intent that starts. Finally it grants access and takes home through pause
 * and resume, as coming back from settings does, and expects the scan to fill the list.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import app.dialog.PermissionDialogFragment;
import app.docs.list.DocListFragment;
import start.StartPath;

/** Without all-files access home asks for it and sends the user to the settings; back with access, the scan runs and the lists fill. */
@RunWith(RobolectricTestRunner.class)
public class GrantAccessTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    /**
     * Sets the app-op for all-files access for this app's uid and package; MODE_ERRORED denies it
     * and MODE_ALLOWED grants it.
     */
    private static void allFilesAccess(int mode) {
        shadowOf(StartPath.app().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), StartPath.app().getPackageName(), mode);
    }

    @Test
    public void allowLeadsToTheSettingsAndTheReturnScansTheStorage() {
        DocsPath.pdf("Download/report.pdf");
        allFilesAccess(AppOpsManager.MODE_ERRORED);
        // Started by hand rather than through startHome, which waits for the scan to end; with
        // access denied, only settle lets startup run.
        StartPath.prefs().edit().putBoolean("open_app", true).commit();
        MainDocActivity home = (MainDocActivity) StartPath.startProgram();
        DocsPath.settle();

        DocListFragment all = DocsPath.documents(home, 0);
        assertEquals(Collections.emptyList(), DocsPath.rows(all));
        assertTrue(DocsPath.view(all, "cslPermission").isShown());
        PermissionDialogFragment dialog = DocsPath.fragment(home.getSupportFragmentManager(), PermissionDialogFragment.class);
        DocsPath.tap(dialog, "tvAllow");
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        assertEquals("package:" + home.getPackageName(), settings.getDataString());

        // The user turns access on in the settings and comes back
        allFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The resume is expected to start the scan; waitForScan waits for scan state 2 before the
        // same All page is read again.
        DocsPath.controller(home).pause().resume();
        DocsPath.waitForScan();
        assertEquals(Collections.singletonList("report.pdf"), DocsPath.rows(all));
        assertFalse(DocsPath.view(all, "cslPermission").isShown());
    }
}
