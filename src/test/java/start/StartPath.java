package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the program the way the system does, from the manifest: the application it names, then
 * its launcher activity, and follows the screens each one starts. Screens are found by the names
 * the manifest gives them, so this compiles whatever part of the program is in the build.
 */
public final class StartPath {
    public static final String APP = "com.pelvivik.alldocument.pdfreader.App";
    public static final String SPLASH = "com.pelvivik.alldocument.pdfreader.mainfeature.SplashJoinActivity";
    public static final String LANGUAGE = "com.torvozo.ui.language.LanguageActivity";
    public static final String MAIN = "com.torvozo.ui.home.MainDocActivity";

    private StartPath() {
    }

    public static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** True once the manifest's application is the program's App (that is, the start path is in the build). */
    public static boolean appInBuild() {
        if (app().getClass().getName().equals(APP)) {
            return true;
        }
        try {
            Class.forName(APP);
        } catch (ClassNotFoundException e) {
            return false;
        }
        throw new AssertionError(APP + " is in the build but the manifest does not name it (application android:name)");
    }

    /** The program's preferences file, as the app stores its settings (AppPrefs). */
    public static android.content.SharedPreferences prefs() {
        return app().getSharedPreferences("preference_file_key", Context.MODE_PRIVATE);
    }

    /**
     * Starts the program's process again over the data stored so far, as the system does: a new
     * instance of the manifest's application, attached to the app's context, then onCreate; the
     * screens started afterwards belong to it.
     */
    @SuppressWarnings("deprecation")
    public static Application restartProcess() {
        Application old = app();
        Application fresh;
        try {
            fresh = old.getClass().getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        ReflectionHelpers.callInstanceMethod(Application.class, fresh, "attach",
                ClassParameter.from(Context.class, old.getBaseContext()));
        RuntimeEnvironment.application = fresh;
        fresh.onCreate();
        idle(Duration.ZERO);
        return fresh;
    }

    /** The launcher activity the manifest declares. */
    public static Intent launcherIntent() {
        Context context = app();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, PackageManager.MATCH_ALL);
        if (found.isEmpty()) {
            throw new IllegalStateException("The manifest declares no launcher activity");
        }
        return main.setClassName(context, found.get(0).activityInfo.name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /** Creates, starts and resumes the activity the intent names. */
    @SuppressWarnings("unchecked")
    public static Activity launch(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
            shown.add(controller);
            idle(Duration.ZERO);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("Not in the build: " + intent.getComponent().getClassName(), e);
        }
    }

    private static final List<ActivityController<? extends Activity>> shown = new ArrayList<>();

    /**
     * Closes the screens launched in this test, as the system does when the process ends. AppCompat
     * keeps every live screen in a process-wide list (a night-mode change recreates them all), so
     * screens left open would outlive their test. Call it after each test.
     */
    public static void closeScreens() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = shown.get(i);
            if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        shown.clear();
    }

    /** Lets the main thread run what is due within the given time (the splash loop, posted work). */
    public static void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main thread until the condition holds (work the app hands to its background threads comes back there), at most 10 s. */
    public static void idleUntil(java.util.function.BooleanSupplier condition, String what) {
        long end = System.nanoTime() + 10_000_000_000L;
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > end) {
                throw new AssertionError("Not within 10 s: " + what);
            }
            idle(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
    }

    /**
     * Runs the launcher's screen until it starts the next one (waiting at most 10 s of app time,
     * in 100 ms steps as the splash checks; a full-screen ad it shows is closed as a user does),
     * then shows that one.
     */
    public static Activity startProgram() {
        return leaveSplash(launchSplash());
    }

    /** Shows the launcher screen, on a device with a shared storage volume (Robolectric starts with none). */
    public static Activity launchSplash() {
        ShadowEnvironment.addExternalDir("storage");
        return launch(launcherIntent());
    }

    /** Runs the shown launcher screen until it starts the next one (as startProgram), then shows that one. */
    public static Activity leaveSplash(Activity splash) {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            idle(Duration.ofMillis(100));
            closeShownAd();
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            throw new IllegalStateException(splash.getClass().getSimpleName() + " started no screen within 10 s");
        }
        return launch(next);
    }

    /** Closes a full-screen ad (the ads stand-in shows it as a dialog) the way the user does: back. */
    public static void closeShownAd() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.onBackPressed();
            idle(Duration.ZERO);
        }
    }

    /** The screen the given one started last, shown. */
    public static Activity follow(Activity from) {
        idle(Duration.ofMillis(100));
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) {
            throw new IllegalStateException(from.getClass().getSimpleName() + " started no screen");
        }
        return launch(next);
    }

    public static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.findViewById(id);
        if (view == null) {
            throw new IllegalStateException(activity.getClass().getSimpleName() + " shows no view " + idName);
        }
        return view;
    }

    /** The first shown view inside root whose text is the given one. */
    public static TextView textView(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = textView(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts the screen shows, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Clicks the row (or its parent) that shows the text. */
    public static void clickText(View root, String text) {
        TextView label = textView(root, text);
        if (label == null) {
            throw new IllegalStateException("No row shows " + text);
        }
        View row = label;
        while (!row.hasOnClickListeners() && row.getParent() instanceof View) {
            row = (View) row.getParent();
        }
        row.performClick();
        idle(Duration.ofMillis(700));
    }
}
