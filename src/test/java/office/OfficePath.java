package office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import extensions.DialogHelper;
import start.StartPath;

/** The way into the document screens for the office tests: home after the first run, documents on the device, opening one. */
public final class OfficePath {
    private OfficePath() {
    }

    /** Starts the program after its first run: the home screen. */
    public static Activity home() {
        StartPath.prefs().edit().putBoolean("open_app", true).commit();
        return StartPath.startProgram();
    }

    /** Writes a file of the given name and bytes into the device's Documents folder. */
    public static File document(String name, byte[] content) {
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(content);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Opens the file from home the way the app opens a document (after its interstitial), and shows the screen it starts. */
    public static Activity open(Activity home, File file, boolean edit) {
        DialogHelper.openDocument(home, Uri.fromFile(file), edit, false, null, false);
        return next(home);
    }

    /** The screen that the given one starts next (its interstitials closed as the user does), shown. */
    public static Activity next(Activity from) {
        StartPath.idleUntil(() -> {
            StartPath.closeShownAd();
            return shadowOf(from).peekNextStartedActivity() != null;
        }, from.getClass().getSimpleName() + " starts a screen");
        Activity shown = StartPath.launch(shadowOf(from).getNextStartedActivity());
        StartPath.idle(Duration.ofMillis(100));
        return shown;
    }
}
