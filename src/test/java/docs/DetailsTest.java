/*
 * Checks the details screen for a file. It dates a PDF's last-modified time, starts home and picks
 * Information in the file's options on the All page. It then launches the activity that choice
 * started and reads each text field by its id name.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.text.format.Formatter;
import android.widget.TextView;

import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Calendar;

import start.StartPath;

/** "Information" in a file's options shows its name, path, size and date. */
@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    private static String text(Activity screen, String id) {
        return ((TextView) StartPath.view(screen, id)).getText().toString();
    }

    @Test
    public void theDetailsScreenShowsTheFile() {
        File report = DocsPath.pdf("Download/report.pdf");
        Calendar modified = Calendar.getInstance();
        // Calendar.set keeps the current seconds and milliseconds, which is harmless because only
        // the year 2021 is asserted in the modified text.
        modified.set(2021, Calendar.MARCH, 5, 10, 0);
        report.setLastModified(modified.getTimeInMillis());
        MainDocActivity home = DocsPath.startHome();

        DocsPath.option(DocsPath.documents(home, 0), "report.pdf", "Information");
        // The option starts an activity rather than showing a fragment, so the started intent is
        // taken from home's shadow and launched by hand.
        Activity details = StartPath.launch(shadowOf(home).getNextStartedActivity());

        assertEquals("report.pdf", text(details, "tev_name"));
        assertEquals(report.getPath(), text(details, "tev_path"));
        // The size is compared with the platform's own formatting for the details screen's
        // context, so the test fixes neither a unit nor a rounding.
        assertEquals(Formatter.formatFileSize(details, report.length()), text(details, "tev_size"));
        assertEquals("pdf", text(details, "tev_extension"));
        assertTrue(text(details, "tev_modified"), text(details, "tev_modified").contains("2021"));
    }
}
