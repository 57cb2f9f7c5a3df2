/*
 * Follows one favourite through tap, storage, restart and removal. The star on the report's
 * All-page row is tapped, and the test waits until the favourite DAO holds its path. It then
 * checks the star's drawable and the Favorite tab, restarts the process to see both kept, and
 * unstars the file from the Favorite tab.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ImageView;

import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.home.MainDocActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import app.docfile.DocFileProvider;
import app.docfiles.FavoriteFragment;
import app.docs.list.DocListFragment;
import start.StartPath;

/** The star on a row marks a favourite; the Favorite tab lists it, after a restart too, and its star unmarks it. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    /**
     * Returns the drawable resource the row's star image was created from, read through
     * Robolectric's shadow, which tells the active icon from the inactive one.
     */
    private static int star(DocListFragment list, String name) {
        ImageView star = DocsPath.row(list, name).findViewById(R.id.img_favorite);
        return shadowOf(star.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aStarredFileIsAFavouriteUntilItsStarIsTappedAgain() {
        File report = DocsPath.pdf("Download/report.pdf");
        DocsPath.file("Download/notes.txt");
        MainDocActivity home = DocsPath.startHome();
        DocListFragment all = DocsPath.documents(home, 0);
        assertEquals(R.drawable.ic_add_favorite_inactive, star(all, "report.pdf"));

        DocsPath.tap(DocsPath.row(all, "report.pdf").findViewById(R.id.btn_favorite));
        // The path is stored in the background, so the test idles until the DAO returns exactly
        // one path before checking it.
        StartPath.idleUntil(() -> DocFileProvider.getFavoriteDao().getPaths().size() == 1, "the favourite stored");
        assertEquals(Collections.singletonList(report.getPath()), DocFileProvider.getFavoriteDao().getPaths());
        assertEquals(R.drawable.ic_add_favorite_active, star(all, "report.pdf"));
        // Starring must not drop a row: the All list still holds both files.
        assertEquals(Arrays.asList("report.pdf", "notes.txt").size(), DocsPath.rows(all).size());
        assertEquals(Collections.singletonList("report.pdf"), DocsPath.rows(DocsPath.favorites(home)));

        MainDocActivity again = DocsPath.restart();
        FavoriteFragment favorites = DocsPath.favorites(again);
        assertEquals(Collections.singletonList("report.pdf"), DocsPath.rows(favorites));
        assertEquals(R.drawable.ic_add_favorite_active, star(DocsPath.documents(again, 0), "report.pdf"));

        favorites = DocsPath.favorites(again);
        DocsPath.tap(DocsPath.row(favorites, "report.pdf").findViewById(R.id.btn_favorite));
        StartPath.idleUntil(() -> DocFileProvider.getFavoriteDao().getPaths().isEmpty(), "the favourite removed");
        // Unstarring from the Favorite tab empties the stored paths and that tab's list alike.
        assertEquals(Collections.emptyList(), DocsPath.rows(favorites));
    }
}
