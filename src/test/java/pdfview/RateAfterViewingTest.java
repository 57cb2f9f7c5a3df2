/*
 * Checks two prompts the PDF viewer shows when it opens, by seeding the counters it reads from
 * shared preferences before each open. With view_file_rate at 14, one more view brings the rate
 * dialog. With view_file_count at 4, the next open starts the premium screen instead, and the
 * count reads 1 afterwards.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import start.StartPath;

/** After viewing, the rate dialog comes at the 15th counted view, and the premium screen once a day after more than 4 views. */
@RunWith(RobolectricTestRunner.class)
public class RateAfterViewingTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    @Test
    public void rateDialogThenPremiumScreenAsViewsAreCounted() throws Exception {
        File file = PdfViewPath.pdf("three.pdf", "One", "Two", "Three");
        Activity home = PdfViewPath.home();

        // 14 plus this open makes the 15th counted view, the one that shows the rate dialog.
        StartPath.prefs().edit().putLong("view_file_rate", 14L).commit();
        ViewPdfActivity viewer = PdfViewPath.open(home, file);
        assertNotNull(viewer.getSupportFragmentManager().findFragmentByTag("RateDialogFragment"));
        assertEquals(1L, StartPath.prefs().getLong("view_file_count", 0L));
        // The first viewer is finished, so the second open starts a new viewer from home.
        viewer.finish();

        // 4 plus this open is more than 4 views. The count read back as 1 afterwards shows it was
        // reset when the premium screen started.
        StartPath.prefs().edit().putLong("view_file_count", 4L).commit();
        ViewPdfActivity again = PdfViewPath.open(home, file);
        // The premium screen is only checked as the viewer's next started intent; it is not built
        // as an activity.
        Intent premium = shadowOf(again).getNextStartedActivity();
        assertEquals("com.torvozo.ui.purchase.lifetimesubcription.PremiumActivity", premium.getComponent().getClassName());
        assertEquals(1L, StartPath.prefs().getLong("view_file_count", 0L));
        assertNull(again.getSupportFragmentManager().findFragmentByTag("RateDialogFragment"));
    }
}
