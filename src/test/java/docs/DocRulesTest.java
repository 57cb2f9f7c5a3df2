/*
 * Tests three rules below the screens. The rename dialog's name checks are seen through its error
 * text and Apply button as names are typed. The DetailViewModel's sort orders run over files put
 * straight into DocFileProvider.docFiles. The directory scan splits files into type lists by
 * extension and folder. The sort and scan tests call the view model and provider directly, not
 * through the lists.
 */
package docs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.pelvivik.alldocument.pdfreader.App;
import com.torvozo.ui.home.MainDocActivity;
import com.torvozo.ui.home.page.detail.viewmodel.DetailViewModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dialog.RenameFileDialog;
import app.docfile.DocFileProvider;
import app.docfile.FileTypeCatalog;
import extensions.DialogHelper;
import model.DocFile;
import model.DocType;
import model.Filter;
import start.StartPath;

/** The rules the documents jobs rest on: the rename dialog's name checks, the sort orders and the scan's type filters. */
@RunWith(RobolectricTestRunner.class)
public class DocRulesTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void theRenameDialogRefusesBlankNamesAndForbiddenCharacters() {
        File report = DocsPath.pdf("Download/report.pdf");
        MainDocActivity home = DocsPath.startHome();
        // The dialog gets the file as the provider's JSON under the docFileJson argument and is
        // shown on home; settle lets it lay out before its views are looked up.
        RenameFileDialog dialog = new RenameFileDialog();
        dialog.setArguments(androidx.core.os.BundleKt.bundleOf(
                new kotlin.Pair<>("docFileJson", DocFileProvider.toJson(DocFileProvider.fromFile(report)))));
        DialogHelper.showDialog(home, dialog);
        DocsPath.settle();
        EditText name = (EditText) DocsPath.view(dialog, "edt_name");
        TextView error = (TextView) DocsPath.view(dialog, "tev_error");

        // Each case pairs a typed name with the error it must show: empty and all-space names fail
        // the blank rule, while colon, star, question mark and backslash fail the character rule.
        String[][] cases = {
                {"", "The name cannot be blank or end with a space or dot"},
                {"   ", "The name cannot be blank or end with a space or dot"},
                {"a:b", "The name contains a character that is not allowed"},
                {"a*b", "The name contains a character that is not allowed"},
                {"what?", "The name contains a character that is not allowed"},
                {"back\\", "The name contains a character that is not allowed"},
        };
        for (String[] c : cases) {
            name.setText(c[0]);
            assertTrue(c[0], error.isShown());
            assertEquals(c[0], c[1], error.getText().toString());
            assertFalse(c[0], DocsPath.view(dialog, "tvApply").isEnabled());
        }
        // A name with inner spaces and digits passes, so the checks also clear the error and
        // enable Apply again.
        name.setText("year report 2024");
        assertFalse(error.isShown());
        assertTrue(DocsPath.view(dialog, "tvApply").isEnabled());
    }

    /**
     * Builds a DocFile under sorted/ with a chosen modified time; the favourite time is set on the
     * DocFile object only.
     */
    private static DocFile doc(String name, long modified, long favoriteTime) {
        File file = DocsPath.file("sorted/" + name);
        file.setLastModified(modified);
        DocFile docFile = DocFileProvider.fromFile(file);
        docFile.timeFavorite = favoriteTime;
        return docFile;
    }

    private static List<String> sorted(DetailViewModel model, int sort, int type) {
        // loadInitData works asynchronously, so the helper idles until loading is false before
        // reading listAll in its order.
        model.loadInitData(new Filter(sort, type, ""));
        StartPath.idleUntil(() -> !model.loading.getValue(), "the lists sorted");
        List<String> names = new ArrayList<>();
        for (DocFile docFile : model.listAll) {
            names.add(docFile.fileName);
        }
        return names;
    }

    @Test
    public void theListsSortByDateNameOrFavouriteTimeEitherWay() {
        // Rounding to whole seconds keeps the set times exact where the file system stores seconds
        // only; b is newest, a next and C oldest.
        long now = System.currentTimeMillis() / 1000 * 1000;
        DocFileProvider.docFiles.addAll(Arrays.asList(
                doc("b.txt", now - 1000, 3), doc("C.txt", now - 3000, 1), doc("a.txt", now - 2000, 2)));
        DetailViewModel model = new DetailViewModel(App.Companion.getApp().getSharedPref());

        // The expectations show that type picks the key (1 modified time, 2 name, 3 favourite
        // time) and sort picks the direction (1 ascending, 2 descending). For example, sort 2 with
        // type 1 gives b, a, C, newest first.
        assertEquals(Arrays.asList("b.txt", "a.txt", "C.txt"), sorted(model, 2, 1));
        assertEquals(Arrays.asList("C.txt", "a.txt", "b.txt"), sorted(model, 1, 1));
        // Names compare without case: C.txt comes after b.txt, where a plain string order would
        // put the capital first.
        assertEquals(Arrays.asList("a.txt", "b.txt", "C.txt"), sorted(model, 1, 2));
        assertEquals(Arrays.asList("C.txt", "b.txt", "a.txt"), sorted(model, 2, 2));
        assertEquals(Arrays.asList("C.txt", "a.txt", "b.txt"), sorted(model, 1, 3));
        assertEquals(Arrays.asList("b.txt", "a.txt", "C.txt"), sorted(model, 2, 3));
        // The choice is kept for the next start, without the search text
        assertEquals("{\"sort\":2,\"type\":3,\"textSearch\":\"\"}", StartPath.prefs().getString("page_doc_filter", null));
    }

    private static List<String> names(DocType type) {
        List<String> names = new ArrayList<>();
        for (DocFile docFile : type.files) {
            names.add(docFile.fileName);
        }
        names.sort(null);
        return names;
    }

    @Test
    public void theScanSortsFilesIntoTypesByExtensionAndPlace() {
        // The names mix upper-case extensions, two screenshot folders spelled differently, a trash
        // folder, two png images and the extensions zip and md.
        for (String name : new String[]{"REPORT.PDF", "data.xml", "table.csv", "old.doc", "slides.PPTX", "readme.txt", "photo.png",
                "Pictures/ScreenShots/shot.jpg", "Pictures/Screenshots/lower.png", ".Trash-1000/gone.pdf", "archive.zip", "notes.md"}) {
            DocsPath.file("typed/" + name);
        }
        DocFileProvider.INSTANCE.scanDirectory(DocsPath.at("typed"));

        // Extensions match without case (REPORT.PDF, slides.PPTX), and xml and csv both count as
        // Excel. Only shot.jpg lands in type 6, the Screenshot list. The trash PDF, both pngs, zip
        // and md are left out, which leaves seven scanned files.
        assertEquals(Arrays.asList("REPORT.PDF"), names(FileTypeCatalog.pdfFiles));
        assertEquals(Arrays.asList("old.doc"), names(FileTypeCatalog.wordFiles));
        assertEquals(Arrays.asList("data.xml", "table.csv"), names(FileTypeCatalog.excelFiles));
        assertEquals(Arrays.asList("slides.PPTX"), names(FileTypeCatalog.pptFiles));
        assertEquals(Arrays.asList("readme.txt"), names(FileTypeCatalog.textFiles));
        assertEquals(Arrays.asList("shot.jpg"), names(FileTypeCatalog.fileTypes.get(6)));
        assertEquals(7, DocFileProvider.docFiles.size());
    }
}
