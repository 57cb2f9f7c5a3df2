package docs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.detail.DocumentDetailFragment;
import app.docfile.DocFileProvider;
import app.docfiles.FavoriteFragment;
import app.docs.list.DocListFragment;
import app.recent.RecentFragment;
import home.HomeFragment;
import start.StartPath;

/**
 * The documents tests' way in: files in the device's shared storage, the program started to its
 * home screen with all-files access (Robolectric grants it), and the home screen's lists as the
 * user sees them.
 */
public final class DocsPath {
    private DocsPath() {
    }

    /** The file at path under the shared storage root, its folders made. */
    public static File at(String path) {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        return file;
    }

    /** A one-page PDF written by pdfbox. */
    public static File pdf(String path) {
        return pdf(at(path));
    }

    public static File pdf(File file) {
        file.getParentFile().mkdirs();
        PDFBoxResourceLoader.init(StartPath.app());
        try (PDDocument document = new PDDocument()) {
            document.addPage(new PDPage());
            document.save(file);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A file holding the text (a stand-in body for Word, Excel and PowerPoint files: only the name is read here). */
    public static File file(String path) {
        File file = at(path);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("content of " + file.getName()).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** A small PNG or JPEG image, by the name's extension. */
    public static File image(String path) {
        return image(at(path));
    }

    public static File image(File file) {
        file.getParentFile().mkdirs();
        String path = file.getName();
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return file;
    }

    /** Starts the program after its first run (the language is chosen) and waits for its scan. */
    public static MainDocActivity startHome() {
        StartPath.prefs().edit().putBoolean("open_app", true).commit();
        MainDocActivity home = (MainDocActivity) StartPath.startProgram();
        waitForScan();
        return home;
    }

    /** Starts the program again in a new process over the stored data, to its home screen. */
    public static MainDocActivity restart() {
        StartPath.closeScreens();
        // Screens the old process started (a document opened) are gone with it
        while (shadowOf(StartPath.app()).getNextStartedActivity() != null) {
            continue;
        }
        StartPath.restartProcess();
        return startHome();
    }

    public static void waitForScan() {
        StartPath.idleUntil(() -> DocFileProvider.INSTANCE.getScanState() == 2, "the scan ends");
        settle();
    }

    /**
     * Lets posted work, background work and the next frames run: at least half a second of app time,
     * then until the app's background threads (coroutine, Room and pool workers) have been quiet for
     * three rounds in a row, at most 10 s, however busy the machine is.
     */
    public static void settle() {
        long end = System.nanoTime() + 10_000_000_000L;
        int quiet = 0;
        for (int i = 0; (i < 5 || quiet < 3) && System.nanoTime() < end; i++) {
            StartPath.idle(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
            quiet = workersBusy() ? 0 : quiet + 1;
        }
    }

    /** Whether one of the app's background threads (coroutine, Room and pool workers) is running. */
    public static boolean workersBusy() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            String name = thread.getName();
            boolean worker = name.startsWith("DefaultDispatcher-worker") || name.startsWith("arch_disk_io")
                    || name.startsWith("pool-") || name.startsWith("AsyncTask");
            Thread.State state = thread.getState();
            if (worker && (state == Thread.State.RUNNABLE || state == Thread.State.BLOCKED)) {
                return true;
            }
        }
        return false;
    }

    /** Taps the view and lets what it starts run. */
    public static void tap(View view) {
        if (!view.performClick()) {
            throw new IllegalStateException("Nothing listens to taps on " + name(view));
        }
        settle();
    }

    public static void tap(Fragment fragment, String idName) {
        tap(view(fragment, idName));
    }

    /** The Documents tab's page (0 All, 1 PDF, 2 Word, 3 Excel, 4 PowerPoint, 5 TXT, 6 Screenshot), shown by its tab. */
    public static DocListFragment documents(MainDocActivity home, int page) {
        tap(StartPath.view(home, "navDocument"));
        DocumentDetailFragment detail = fragment(home.getSupportFragmentManager(), DocumentDetailFragment.class);
        TabLayout tabs = (TabLayout) view(detail, "tab_selector");
        tabs.getTabAt(page).select();
        settle();
        for (Fragment child : detail.getChildFragmentManager().getFragments()) {
            if (child instanceof DocListFragment && ((DocListFragment) child).pageView == page) {
                return (DocListFragment) child;
            }
        }
        throw new IllegalStateException("No Documents page " + page);
    }

    public static DocumentDetailFragment documentsScreen(MainDocActivity home) {
        return fragment(home.getSupportFragmentManager(), DocumentDetailFragment.class);
    }

    /** Home's Recent tab. */
    public static RecentFragment recent(MainDocActivity home) {
        tap(StartPath.view(home, "navHome"));
        return fragment(fragment(home.getSupportFragmentManager(), HomeFragment.class).getChildFragmentManager(), RecentFragment.class);
    }

    /** Home's Favorite tab, shown by its tab. */
    public static FavoriteFragment favorites(MainDocActivity home) {
        tap(StartPath.view(home, "navHome"));
        HomeFragment homeFragment = fragment(home.getSupportFragmentManager(), HomeFragment.class);
        ((TabLayout) view(homeFragment, "tab_selector")).getTabAt(1).select();
        settle();
        return fragment(homeFragment.getChildFragmentManager(), FavoriteFragment.class);
    }

    /** The shown fragment (screen part or dialog) of that type, looked for among the manager's and their children. */
    public static <T extends Fragment> T fragment(FragmentManager manager, Class<T> type) {
        T found = find(manager, type);
        if (found == null) {
            throw new IllegalStateException("No " + type.getSimpleName() + " shown");
        }
        return found;
    }

    public static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** The shown dialog (or other fragment) of that type anywhere on the screen. */
    public static <T extends Fragment> T shown(FragmentActivity screen, Class<T> type) {
        settle();
        return fragment(screen.getSupportFragmentManager(), type);
    }

    public static View view(Fragment fragment, String idName) {
        View root = fragment.requireView();
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            throw new IllegalStateException(fragment.getClass().getSimpleName() + " shows no view " + idName);
        }
        return view;
    }

    public static String text(Fragment fragment, String idName) {
        return ((TextView) view(fragment, idName)).getText().toString();
    }

    /** The file names of the list's rows, top to bottom, as shown (scrolling through the list). */
    public static List<String> rows(Fragment list) {
        settle();
        if (!view(list, "cslGroupDoc").isShown()) {
            return new ArrayList<>();
        }
        return texts((RecyclerView) view(list, "rcvFile"), R.id.tev_name);
    }

    /** The list's row that shows the file name, scrolled into view. */
    public static View row(Fragment list, String fileName) {
        settle();
        return item((RecyclerView) view(list, "rcvFile"), R.id.tev_name, fileName);
    }

    /** The texts the rows of a list show in their view textId, top to bottom (scrolling through the list). */
    public static List<String> texts(RecyclerView recycler, int textId) {
        settle();
        List<String> texts = new ArrayList<>();
        for (int position = 0; position < recycler.getAdapter().getItemCount(); position++) {
            TextView text = rowAt(recycler, position).findViewById(textId);
            if (text != null && text.isShown()) {
                texts.add(text.getText().toString());
            }
        }
        recycler.scrollToPosition(0);
        StartPath.idle(Duration.ofMillis(50));
        return texts;
    }

    /** The row of a list whose view textId shows the text, scrolled into view. */
    public static View item(RecyclerView recycler, int textId, String text) {
        for (int position = 0; position < recycler.getAdapter().getItemCount(); position++) {
            View row = rowAt(recycler, position);
            TextView shown = row.findViewById(textId);
            if (shown != null && text.equals(shown.getText().toString())) {
                return row;
            }
        }
        throw new IllegalStateException("No row shows " + text + " in " + texts(recycler, textId));
    }

    private static View rowAt(RecyclerView recycler, int position) {
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            recycler.scrollToPosition(position);
            StartPath.idle(Duration.ofMillis(50));
            holder = recycler.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new IllegalStateException("The list lays out no row " + position);
        }
        return holder.itemView;
    }

    /** Taps the row's "more" button and taps the option of that name in the options sheet it opens. */
    public static void option(Fragment list, String fileName, String optionName) {
        tap(row(list, fileName).findViewById(R.id.btn_more));
        app.print.ui.OptionsBottomSheet sheet = shown(list.requireActivity(), app.print.ui.OptionsBottomSheet.class);
        StartPath.clickText(sheet.requireView(), optionName);
        settle();
    }

    /** The controller of a screen the program showed (to take it through pause and resume as the system does). */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends Activity> controller(Activity activity) {
        List<ActivityController<? extends Activity>> shown = ReflectionHelpers.getStaticField(StartPath.class, "shown");
        for (ActivityController<? extends Activity> controller : shown) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        throw new IllegalStateException(activity + " was not shown through StartPath");
    }

    private static String name(View view) {
        return view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.toString();
    }

}
