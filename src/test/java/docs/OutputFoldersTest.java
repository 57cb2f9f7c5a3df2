/*
 * Reaches the tools screen through home's "More" shortcut, launches the queued intent, and selects
 * its second tab. The test then walks down from FolderFragment to FolderFragment2 to
 * DocumentListFragment by tapping rows. Files are written straight into directories taken from
 * FolderCatalog before the screen opens, so the lists reflect those directories. The tests cover
 * folder names and file counts, ordering by the number in a name when times tie, the image
 * folder's list and grid toggle, and deleting an image through its popup menu and confirmation
 * dialog.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.DeleteFileDialog;
import app.docmenu.DocumentListFragment;
import app.folder.FolderFragment;
import app.folder.FolderFragment2;
import home.HomeFragment;
import model.pdftools.FolderCatalog;
import start.StartPath;

/**
 * The tools screen (the home shortcut "More") lists the "Converted" folders with
 * what the tools wrote there; the image folder shows its images as a list and as a grid, with
 * their own actions.
 */
@RunWith(RobolectricTestRunner.class)
public class OutputFoldersTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    /** A file in the catalogue's folder (its paths were fixed when the catalogue was first read). */
    private static File folder(int index, String name) {
        // The tests pair index 0 with the "PDF files" row and index 5 with the "Image" row.
        // dirPath comes from the shared static list, so the path matches the directory the screen
        // reads.
        return new File(FolderCatalog.folders.get(index).dirPath, name);
    }

    /** The converted-files tab of the tools screen, reached from home's "More" shortcut. */
    private static FolderFragment convertedFiles() {
        MainDocActivity home = DocsPath.startHome();
        HomeFragment homeFragment = DocsPath.fragment(home.getSupportFragmentManager(), HomeFragment.class);
        StartPath.clickText(DocsPath.view(homeFragment, "rcv_tool"), "More");
        // Robolectric does not start the queued activity by itself, so StartPath.launch turns the
        // intent from "More" into a running activity.
        FragmentActivity tools = (FragmentActivity) StartPath.launch(shadowOf(home).getNextStartedActivity());
        DocsPath.settle();
        TabLayout tabs = (TabLayout) StartPath.view(tools, "tabSelector");
        // Tab 1 is the converted-files tab. getTabAt returns null for an index past the tab count.
        tabs.getTabAt(1).select();
        DocsPath.settle();
        return DocsPath.fragment(tools.getSupportFragmentManager(), FolderFragment.class);
    }

    @Test
    public void theConvertedFoldersListWhatTheToolsWrote() {
        DocsPath.pdf(folder(0, "Merged 2.pdf"));
        DocsPath.pdf(folder(0, "Merged 1.pdf"));
        FolderFragment folders = convertedFiles();
        RecyclerView folderList = (RecyclerView) DocsPath.view(folders, "rcvFile");
        // The row is located by its tev_name text. Its tvNumber then reads "2 files" for the two
        // PDFs written above.
        assertEquals("PDF files", ((TextView) DocsPath.item(folderList, R.id.tev_name, "PDF files").findViewById(R.id.tev_name)).getText().toString());
        assertEquals("2 files", ((TextView) DocsPath.item(folderList, R.id.tev_name, "PDF files").findViewById(R.id.tvNumber)).getText().toString());

        // The tapped folder opens FolderFragment2 in the same activity's fragment manager, which
        // is where it is looked up.
        DocsPath.tap(DocsPath.item(folderList, R.id.tev_name, "PDF files"));
        FolderFragment2 pdfs = DocsPath.fragment(folders.requireActivity().getSupportFragmentManager(), FolderFragment2.class);
        assertEquals("PDF files", DocsPath.text(pdfs, "tvTitleScreen"));
        List<String> names = DocsPath.texts((RecyclerView) DocsPath.view(pdfs, "rcv"), R.id.tev_name);
        // sort(null) applies natural String order, so this assertion checks only which files
        // appear. The next test covers the ordering rule.
        names.sort(null);
        assertEquals(Arrays.asList("Merged 1.pdf", "Merged 2.pdf"), names);
    }

    @Test
    public void filesWithTheSameTimeAreOrderedByTheNumberInTheirNamesHoweverLong() {
        // The three numbers differ in length: 2, 10, and a 14-digit number that exceeds
        // Integer.MAX_VALUE (2147483647).
        File[] files = {DocsPath.pdf(folder(0, "Scan 20240101123456.pdf")), DocsPath.pdf(folder(0, "Scan 2.pdf")), DocsPath.pdf(folder(0, "Scan 10.pdf"))};
        for (File file : files) {
            // All three files get one identical modified time, so time cannot decide the order and
            // only the number in the name can.
            file.setLastModified(1_700_000_000_000L);
        }
        FolderFragment folders = convertedFiles();
        DocsPath.tap(DocsPath.item((RecyclerView) DocsPath.view(folders, "rcvFile"), R.id.tev_name, "PDF files"));
        FolderFragment2 pdfs = DocsPath.fragment(folders.requireActivity().getSupportFragmentManager(), FolderFragment2.class);
        // Numeric order gives 2 < 10 < the 14-digit value. Plain text order would put "Scan
        // 10.pdf" before "Scan 2.pdf", and parsing the long number as an int would overflow.
        assertEquals(Arrays.asList("Scan 2.pdf", "Scan 10.pdf", "Scan 20240101123456.pdf"),
                DocsPath.texts((RecyclerView) DocsPath.view(pdfs, "rcv"), R.id.tev_name));
    }

    @Test
    public void theImageFolderShowsItsImagesAsAListAndAGrid() {
        // The image folder holds sub-folders. "Photos 1" becomes a row of FolderFragment2 that
        // opens a DocumentListFragment of its two files.
        File first = DocsPath.image(folder(5, "Photos 1/1.png"));
        DocsPath.image(folder(5, "Photos 1/2.png"));
        FolderFragment folders = convertedFiles();
        FragmentActivity tools = folders.requireActivity();
        DocsPath.tap(DocsPath.item((RecyclerView) DocsPath.view(folders, "rcvFile"), R.id.tev_name, "Image"));
        FolderFragment2 images = DocsPath.fragment(tools.getSupportFragmentManager(), FolderFragment2.class);
        DocsPath.tap(DocsPath.item((RecyclerView) DocsPath.view(images, "rcv"), R.id.tev_name, "Photos 1"));
        DocumentListFragment photos = DocsPath.fragment(tools.getSupportFragmentManager(), DocumentListFragment.class);

        RecyclerView list = (RecyclerView) DocsPath.view(photos, "rcvImageLinear");
        RecyclerView grid = (RecyclerView) DocsPath.view(photos, "rcvImageLGrid");
        // The linear list is the starting view and the grid is hidden.
        assertTrue(list.isShown() && !grid.isShown());
        List<String> names = DocsPath.texts(list, R.id.tev_name);
        names.sort(null);
        assertEquals(Arrays.asList("1.png", "2.png"), names);
        // frGrid and frList only swap which RecyclerView is visible, so the references taken above
        // stay valid after each tap.
        DocsPath.tap(photos, "frGrid");
        assertTrue(grid.isShown() && !list.isShown());
        // getChildCount counts the grid's laid-out item views, one for each of the two images.
        assertEquals(2, grid.getChildCount());
        DocsPath.tap(photos, "frList");
        assertTrue(list.isShown() && !grid.isShown());

        // The row's own menu: delete, confirmed
        DocsPath.tap(DocsPath.item(list, R.id.tev_name, "1.png").findViewById(R.id.btn_more));
        // The row's btn_more opens a PopupWindow, fetched from the application's shadow as the
        // latest popup.
        View menu = shadowOf(StartPath.app()).getLatestPopupWindow().getContentView();
        DocsPath.tap(menu.findViewById(R.id.btn_delete));
        // The popup's delete only opens DeleteFileDialog; the file is removed once its btnDelete
        // confirms.
        DocsPath.tap(DocsPath.shown(tools, DeleteFileDialog.class), "btnDelete");
        assertFalse(first.exists());
        // The list drops the row with no rescan call in the test, leaving only 2.png.
        assertEquals(Arrays.asList("2.png"), DocsPath.texts(list, R.id.tev_name));
    }
}
