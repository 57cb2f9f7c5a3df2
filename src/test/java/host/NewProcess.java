package host;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.FileProvider;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;

import org.robolectric.internal.bytecode.RobolectricInternals;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.docfile.DocFileProvider;
import app.docfile.FileTypeCatalog;
import app.docfile.LanguageCatalog;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import model.DocType;
import model.LanguageContent;

/**
 * Host part: Robolectric runs every test of a run in one class loader, so what a process of the app
 * holds in static fields (the document lists and scan state, the tool jobs, the held ads and their
 * callbacks, the catalogs' flags and folder paths, the event bus and its subscribers, AppCompat's
 * night mode and live screens, Glide ...) would pass from one test into the next, and the work an
 * earlier test left on background threads would go on in the next one. Here a test's process ends
 * and a new one starts as on a device:
 * <ul>
 * <li>before each test (a Robolectric lifecycle plugin, registered under META-INF/services), the
 * previous process's background work is let finish, before Robolectric clears the main looper of
 * what it posted; the outside world the stand-ins keep (the store, the Remote Config console, the
 * print spooler) is set back as well;</li>
 * <li>when the manifest's application is created ({@link ShadowApp}, at each test's start and at
 * each {@code StartPath.restartProcess()}), the static state is put back to what a new process
 * has before the app's own code runs.</li>
 * </ul>
 */
public final class NewProcess implements TestEnvironmentLifecyclePlugin {
    /** Set once the app's process has started in this class loader: from then on its statics hold state. */
    private static boolean started;

    @Override
    public void onSetupApplicationState() {
        if (started) {
            awaitBackgroundWork();
        }
        com.android.billingclient.api.StoreForTests.reset();
        com.google.firebase.remoteconfig.ConsoleForTests.reset();
        docs.PrintSpooler.reset();
    }

    /** The app's process starts: its statics as a new process has them (the first start finds them so already). */
    static void start() {
        if (started) {
            awaitBackgroundWork();
            resetLibraries();
            resetApp();
        }
        started = true;
    }

    /**
     * The jobs the app keeps are cancelled, as the end of its process ends them; then waits until
     * no coroutine is queued or running and the other background threads (Room, executors, async
     * tasks, Glide) are idle, three checks in a row, at most 30 s however busy the machine is.
     */
    private static void awaitBackgroundWork() {
        for (Job job : new Job[] {DocFileProvider.job, DocFileProvider.INSTANCE.getZipJob(), DocFileProvider.convertJob}) {
            if (job != null) {
                job.cancel(null);
            }
        }
        long end = System.nanoTime() + 30_000_000_000L;
        int quiet = 0;
        String busy = "";
        while (quiet < 3 && System.nanoTime() < end) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            busy = busyWork();
            quiet = busy.isEmpty() ? quiet + 1 : 0;
        }
        if (quiet < 3) {
            System.err.println("The previous test's background work still runs after 30 s: " + busy);
        }
    }

    private static final Pattern SCHEDULER_COUNT = Pattern.compile(
            "(global CPU queue size|global blocking queue size|blocking tasks|CPUs acquired) = (\\d+)");

    private static String busyWork() {
        StringBuilder busy = new StringBuilder();
        String scheduler = String.valueOf((Object) ReflectionHelpers.getField(Dispatchers.getDefault(), "coroutineScheduler"));
        Matcher count = SCHEDULER_COUNT.matcher(scheduler);
        while (count.find()) {
            if (!count.group(2).equals("0")) {
                busy.append(count.group()).append("; ");
            }
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            boolean worker = name.startsWith("DefaultDispatcher-worker") || name.startsWith("arch_disk_io")
                    || name.startsWith("pool-") || name.startsWith("AsyncTask") || name.startsWith("glide-");
            Thread.State state = thread.getState();
            if (worker && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                busy.append(name).append("; ");
            }
        }
        return busy.toString();
    }

    /**
     * The libraries' process-wide state: the default event bus, AppCompat's night mode, locales and
     * live screens, Glide, the process lifecycle's observers, and the roots FileProvider read from
     * the manifest's paths (each test has new storage folders).
     */
    private static void resetLibraries() {
        Map<?, ?> fileProviderRoots = ReflectionHelpers.getStaticField(FileProvider.class, "sCache");
        synchronized (fileProviderRoots) {
            fileProviderRoots.clear();
        }
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);

        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sDefaultNightMode", AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sRequestedAppLocales", null);
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sStoredAppLocales", null);
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sIsAutoStoreLocalesOptedIn", null);
        ReflectionHelpers.setStaticField(AppCompatDelegate.class, "sIsFrameworkSyncChecked", false);
        Object lock = ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegatesLock");
        synchronized (lock) {
            ((java.util.Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        }

        com.bumptech.glide.Glide.tearDown();

        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        List<LifecycleObserver> observers = new ArrayList<>();
        for (Object entry : (Iterable<?>) ReflectionHelpers.getField(process, "observerMap")) {
            observers.add((LifecycleObserver) ((Map.Entry<?, ?>) entry).getKey());
        }
        for (LifecycleObserver observer : observers) {
            process.removeObserver(observer);
        }
    }

    /** The app's own static state (and its stand-ins' process state), as its declarations give it. */
    private static void resetApp() {
        DocFileProvider.docFiles.clear();
        DocFileProvider.recentFiles.clear();
        DocFileProvider.favoriteFiles.clear();
        DocFileProvider.pinnedFiles.clear();
        DocFileProvider.INSTANCE.setHistoryItems(new ArrayList<>());
        DocFileProvider.favoritePaths = new ArrayList<>();
        DocFileProvider.INSTANCE.setPinnedPaths(new ArrayList<>());
        DocFileProvider.INSTANCE.setScanState(0);
        DocFileProvider.zipActive = false;
        DocFileProvider.INSTANCE.setZipJob(null);
        DocFileProvider.busy = false;
        DocFileProvider.job = null;
        DocFileProvider.convertJob = null;
        DocFileProvider.loaded = false;
        DocFileProvider.initialized = false;
        ReflectionHelpers.setStaticField(DocFileProvider.class, "favoriteDAO", null);
        ReflectionHelpers.setStaticField(DocFileProvider.class, "recentDAO", null);
        // No value yet, no observer
        ReflectionHelpers.setField(androidx.lifecycle.LiveData.class, DocFileProvider.docFilesLiveData, "mObservers", new androidx.arch.core.internal.SafeIterableMap<>());
        ReflectionHelpers.setField(androidx.lifecycle.LiveData.class, DocFileProvider.docFilesLiveData, "mActiveCount", 0);
        Object notSet = ReflectionHelpers.getStaticField(androidx.lifecycle.LiveData.class, "NOT_SET");
        ReflectionHelpers.setField(androidx.lifecycle.LiveData.class, DocFileProvider.docFilesLiveData, "mData", notSet);
        ReflectionHelpers.setField(androidx.lifecycle.LiveData.class, DocFileProvider.docFilesLiveData, "mPendingData", notSet);
        ReflectionHelpers.setField(androidx.lifecycle.LiveData.class, DocFileProvider.docFilesLiveData, "mVersion", -1);
        for (DocType type : FileTypeCatalog.fileTypes) {
            type.files = new ArrayList<>();
        }
        FileTypeCatalog.zipFiles.files = new ArrayList<>();
        for (LanguageContent language : LanguageCatalog.language) {
            language.isSelected = false;
            language.defaultLanguage = false;
        }
        // The output folders lie under the shared storage of the process that first used them
        if (initialized(model.pdftools.FolderCatalog.class)) {
            try {
                RobolectricInternals.performStaticInitialization(model.pdftools.FolderCatalog.class);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        app.config.TimeoutConfig.defaultTimeoutMillis = 30_000L;
        app.config.TimeoutConfig.longTimeoutMillis = 120_000L;
        app.config.TimeoutConfig.lastUpdateMillis = 0L;
        app.config.TimeoutConfig.retryEnabled = true;
        app.config.TimeoutConfig.cacheExpiryMillis = 60L * 60L * 1000L;
        app.config.TimeoutConfig.midTimeoutMillis = 150_000L;
        app.config.TimeoutConfig.prefetchEnabled = true;
        app.remoteconfig.RemoteConfigInit.cloudKey = "";
        app.remoteconfig.RemoteConfigInit.retryCount = 0;
        app.remoteconfig.RemoteConfigInit.values.clear();
        app.remoteconfig.RemoteConfigInit.analyticsBundle.clear();
        utils.CursorUtils.notificationSetupHour = 20;
        utils.CursorUtils.notificationSetupMinute = 0;
        utils.CursorUtils.notificationContent = 0;
        utils.CursorUtils.notificationTime = 1;
        app.support.ToastThrottle.lastShown.clear();
        ReflectionHelpers.setStaticField(com.cloudmersive.client.invoker.Configuration.class, "defaultApiClient",
                new com.cloudmersive.client.invoker.ApiClient());

        // The application's companion fields (App is instrumented for ShadowApp: its statics read as not final)
        ReflectionHelpers.setStaticField(com.pelvivik.alldocument.pdfreader.App.class, "app", null);
        ReflectionHelpers.setStaticField(com.pelvivik.alldocument.pdfreader.App.class, "instance", null);
        // Fields that a new process holds empty (null, false, 0)
        for (String name : new String[] {
            "ads.InterstitialAds", "ads.RewardedAds", "network.NetworkCallbacks",
            "threading.MainThreadCheck", "ui.theme.UiHelper", "b5.s_2", "com.google.android.gms.ads.MobileAds",
            "com.google.android.gms.internal.ads.ar1", "com.google.firebase.analytics.FirebaseAnalytics",
            "com.google.firebase.remoteconfig.FirebaseRemoteConfig", "com.box.androidsdk.content.BoxConfig",
            "com.artifex.solib.FileUtils", "com.artifex.solib.SOLibBase", "com.artifex.solib.SOLibImpl",
            "com.artifex.sonui.AppFile", "com.artifex.sonui.AppFileBox", "com.artifex.sonui.AppFileDropbox",
            "com.artifex.sonui.AppFileGoogleDrive", "com.artifex.sonui.AppFileS", "com.artifex.sonui.AppNUIActivity",
            "com.artifex.sonui.ExplorerActivity", "com.artifex.sonui.MainApp", "com.artifex.sonui.editor.AlignmentDialog",
            "com.artifex.sonui.editor.AppNUIActivityEx", "com.artifex.sonui.editor.BaseActivity",
            "com.artifex.sonui.editor.ColorDialog", "com.artifex.sonui.editor.NUIActivity",
            "com.artifex.sonui.editor.NUIDocViewS", "com.artifex.sonui.editor.PrintHelperPdf",
            "com.artifex.sonui.editor.SOFileDatabase", "com.artifex.sonui.editor.SOFileState",
            "com.artifex.sonui.editor.SlideShowActivity", "com.artifex.sonui.editor.TableOfContentsPopup",
            "com.artifex.sonui.editor.Utilities",
        }) {
            clearStatics(name);
        }
    }

    private static void clearStatics(String className) {
        Class<?> type;
        try {
            type = Class.forName(className, false, NewProcess.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            return; // not in the build
        }
        if (!initialized(type)) {
            return;
        }
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (Modifier.isStatic(modifiers) && !Modifier.isFinal(modifiers) && !field.isSynthetic()) {
                Class<?> kind = field.getType();
                Object empty = !kind.isPrimitive() ? null : kind == boolean.class ? (Object) false
                        : kind == long.class ? (Object) 0L : kind == double.class ? (Object) 0d
                        : kind == float.class ? (Object) 0f : kind == char.class ? (Object) (char) 0
                        : kind == byte.class ? (Object) (byte) 0 : kind == short.class ? (Object) (short) 0 : (Object) 0;
                ReflectionHelpers.setStaticField(field, empty);
            }
        }
    }

    /** Whether the class's static initializer has run (a new process runs it at first use, not before). */
    private static boolean initialized(Class<?> type) {
        try {
            Object unsafe = ReflectionHelpers.getStaticField(Class.forName("sun.misc.Unsafe"), "theUnsafe");
            return !(Boolean) unsafe.getClass().getMethod("shouldBeInitialized", Class.class).invoke(unsafe, type);
        } catch (ReflectiveOperationException e) {
            return true;
        }
    }
}
