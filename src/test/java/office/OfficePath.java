package office;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;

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

    /** Writes a PDF of blank A4 pages into the device's Documents folder. */
    public static File pdf(String name, int pages) {
        PDFBoxResourceLoader.init(StartPath.app());
        File file = document(name, new byte[0]);
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage(PDRectangle.A4));
            }
            pdf.save(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Writes an Office Open XML package (a zip) of the given parts, name then content, into the Documents folder. */
    public static File officePackage(String name, String... parts) {
        File file = document(name, new byte[0]);
        try (java.util.zip.ZipOutputStream zip = new java.util.zip.ZipOutputStream(new FileOutputStream(file))) {
            for (int i = 0; i < parts.length; i += 2) {
                zip.putNextEntry(new java.util.zip.ZipEntry(parts[i]));
                zip.write(parts[i + 1].getBytes(java.nio.charset.StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Starts the program, then the document engine's file browser (on a device whose user allowed storage access). */
    public static Activity explorer() {
        home();
        shadowOf(StartPath.app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity explorer = StartPath.launch(new android.content.Intent().setClassName(StartPath.app(), "com.artifex.sonui.ExplorerActivity"));
        StartPath.idle(Duration.ofMillis(300));
        return explorer;
    }

    /** The browser's file list row whose name starts with the text. */
    public static View row(Activity explorer, String text) {
        android.widget.ListView list = (android.widget.ListView) StartPath.view(explorer, "fileListView");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View name = row.findViewById(explorer.getResources().getIdentifier("row_name", "id", explorer.getPackageName()));
            if (((android.widget.TextView) name).getText().toString().startsWith(text)) {
                return row;
            }
        }
        throw new IllegalStateException("No row " + text + " in " + StartPath.visibleTexts(explorer));
    }

    /** A finger's tap on the browser's row. */
    public static void tapRow(Activity explorer, String text) {
        View row = row(explorer, text);
        long t = SystemClock.uptimeMillis();
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        StartPath.idle(Duration.ofMillis(300));
    }

    /** A tap on the screen's view, and the layout that follows. */
    public static void click(Activity activity, String id) {
        StartPath.view(activity, id).performClick();
        StartPath.idle(Duration.ofMillis(100));
    }

    /** Where the image view shows its picture, in the view's coordinates. */
    public static RectF shownImage(ImageView image) {
        RectF box = new RectF(image.getDrawable().getBounds());
        image.getImageMatrix().mapRect(box);
        box.offset(image.getPaddingLeft(), image.getPaddingTop());
        return box;
    }

    /** A finger put down on the view, moved in steps and lifted. */
    public static void drag(View view, float fromX, float fromY, float toX, float toY) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE,
                    fromX + (toX - fromX) * i / 10, fromY + (toY - fromY) * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, toX, toY, 0));
        StartPath.idle(Duration.ZERO);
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
