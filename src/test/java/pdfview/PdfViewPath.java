package pdfview;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.binding.PdfViewerBinding;
import app.docfile.DocFileProvider;
import extensions.DialogHelper;
import start.StartPath;

/** The way to the PDF viewer from the program's start, and what the viewer shows. */
public final class PdfViewPath {
    private static final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    private PdfViewPath() {
    }

    /** Home, on a start after the first one (the language chosen), once the documents are scanned. */
    public static Activity home() {
        return docs.DocsPath.startHome();
    }

    /** A PDF in the shared storage's Documents folder, one page per text. */
    public static File pdf(String name, String... pageTexts) throws IOException {
        return PdfFiles.write(new File(Environment.getExternalStorageDirectory(), "Documents/" + name), pageTexts);
    }

    /** Opens the file from home as a tap on a row of the app's lists does, and waits until the viewer has it. */
    public static ViewPdfActivity open(Activity home, File file) {
        DialogHelper.openDocument(home, DocFileProvider.fromFile(file), false, false, false, 30);
        ViewPdfActivity viewer = (ViewPdfActivity) started(home);
        loaded(viewer);
        return viewer;
    }

    /** The screen the activity started (after the interstitial it shows first is closed), shown. */
    @SuppressWarnings("unchecked")
    public static Activity started(Activity from) {
        StartPath.idle(Duration.ofMillis(100));
        StartPath.closeShownAd();
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, next).setup();
            shown.add(controller);
            StartPath.idle(Duration.ZERO);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Recreates the screen as the system does on a configuration change; the new instance. */
    public static ViewPdfActivity recreate(ViewPdfActivity viewer) {
        for (ActivityController<? extends Activity> controller : shown) {
            if (controller.get() == viewer) {
                controller.recreate();
                StartPath.idle(Duration.ZERO);
                return (ViewPdfActivity) controller.get();
            }
        }
        throw new IllegalStateException("Not shown here");
    }

    /** The screen of the class shown last, as it is now (the system recreates screens, e.g. on a night-mode change). */
    public static <T extends Activity> T shownNow(Class<T> cls) {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i).get())) {
                return cls.cast(shown.get(i).get());
            }
        }
        throw new IllegalStateException("No " + cls.getSimpleName() + " shown");
    }

    /** Closes the screens shown here and through StartPath. */
    public static void closeScreens() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).get().isDestroyed()) {
                shown.get(i).pause().stop().destroy();
            }
        }
        shown.clear();
        StartPath.closeScreens();
    }

    public static PDFView pdfView(ViewPdfActivity viewer) {
        return ((PdfViewerBinding) viewer.getBinding()).pdfView;
    }

    /** Waits until the viewer shows its document's pages (or closes). */
    public static void loaded(ViewPdfActivity viewer) {
        StartPath.idleUntil(() -> pdfView(viewer).getPageCount() > 0 || viewer.isFinishing(), "the document loaded");
    }

    /** The dialog the screen shows under the tag (its class's simple name, as DialogHelper.showDialog gives it). */
    public static androidx.fragment.app.DialogFragment dialog(androidx.fragment.app.FragmentActivity screen, String tag) {
        StartPath.idle(Duration.ZERO);
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag);
        if (dialog == null || dialog.getDialog() == null || !dialog.getDialog().isShowing()) {
            throw new IllegalStateException(screen.getClass().getSimpleName() + " shows no " + tag);
        }
        return dialog;
    }

    /** A view of the shown dialog, by its id name. */
    public static View dialogView(androidx.fragment.app.DialogFragment dialog, String idName) {
        View root = dialog.getDialog().getWindow().getDecorView();
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException(dialog.getClass().getSimpleName() + " shows no view " + idName);
        }
        return view;
    }

    /** The page number the bottom bar shows. */
    public static String pageLabel(ViewPdfActivity viewer) {
        return ((TextView) StartPath.view(viewer, "tv_page")).getText().toString();
    }

    /** How many pixels of the PDF view are dark (text drawn on the white page). */
    public static int darkPixels(View view) {
        Bitmap shot = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(shot));
        int dark = 0;
        for (int y = 0; y < shot.getHeight(); y++) {
            for (int x = 0; x < shot.getWidth(); x++) {
                int pixel = shot.getPixel(x, y);
                if ((pixel >>> 24) > 0 && (pixel & 0xff) < 100) {
                    dark++;
                }
            }
        }
        return dark;
    }

    /** A finger moving up across the view, as a user scrolls on. */
    public static void swipeUp(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() * 0.9f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            y -= view.getHeight() * 0.08f;
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 20, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 220, MotionEvent.ACTION_UP, x, y, 0));
        StartPath.idle(Duration.ofMillis(500));
    }

    /** A tap in the middle of the view. */
    public static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        StartPath.idle(Duration.ofMillis(500));
    }

    /** A finger on the word that the dialog shows, once the word is scrolled into sight: the view under the finger takes the tap. */
    public static void tapWord(androidx.fragment.app.DialogFragment dialog, String word) {
        View root = dialog.getDialog().getWindow().getDecorView();
        TextView label = StartPath.textView(root, word);
        if (label == null) {
            throw new IllegalStateException(dialog.getClass().getSimpleName() + " shows no " + word);
        }
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        StartPath.idle(Duration.ofMillis(100));
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 50, MotionEvent.ACTION_UP, x, y, 0));
        StartPath.idle(Duration.ofMillis(500));
    }
}
