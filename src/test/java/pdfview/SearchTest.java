/*
 * Checks text search in the PDF viewer on a three-page file whose pages read Alpha one, an alpha
 * two and Alphabet three. search() types a query, fires the keyboard's search action, and waits
 * until the result label has text. step() clicks next or previous, then reports the label together
 * with the current page. Option toggles are clicked inside the popup window, taken as the latest
 * popup the application shadow recorded.
 */
package pdfview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.torvozo.ui.handlefile.view.ViewPdfActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** Search in the PDF's text, next and previous through the matches, clear and close; and the search options. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @After
    public void closeScreens() {
        PdfViewPath.closeScreens();
    }

    private static ViewPdfActivity openSearch() throws Exception {
        ViewPdfActivity viewer = PdfViewPath.open(PdfViewPath.home(),
                PdfViewPath.pdf("words.pdf", "Alpha one", "an alpha two", "Alphabet three"));
        StartPath.view(viewer, "btn_search").performClick();
        return viewer;
    }

    private static String search(ViewPdfActivity viewer, String text) {
        TextView result = (TextView) StartPath.view(viewer, "tv_search_result");
        // The label is emptied first, so the wait below ends on the new result and not on the one
        // left from the previous query.
        result.setText("");
        EditText field = (EditText) StartPath.view(viewer, "edt_search");
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        StartPath.idleUntil(() -> result.getText().length() > 0, "search results");
        return result.getText().toString();
    }

    private static String step(ViewPdfActivity viewer, String button) {
        StartPath.view(viewer, button).performClick();
        StartPath.idle(java.time.Duration.ofMillis(300));
        // getCurrentPage counts from 0, so 1 is added. For example, the second match, on page
        // index 1, reads 2 / 3 p2.
        return ((TextView) StartPath.view(viewer, "tv_search_result")).getText() + " p" + (PdfViewPath.pdfView(viewer).getCurrentPage() + 1);
    }

    @Test
    public void searchStepsThroughTheMatchesAndClears() throws Exception {
        ViewPdfActivity viewer = openSearch();
        assertEquals(View.VISIBLE, StartPath.view(viewer, "layout_search").getVisibility());

        // With no options set, search ignores case and matches parts of words: one match per page,
        // Alphabet included.
        assertEquals("1 / 3", search(viewer, "alpha"));
        assertEquals("2 / 3 p2", step(viewer, "btn_search_next"));
        assertEquals("3 / 3 p3", step(viewer, "btn_search_next"));
        // Next from the last match wraps to the first, and previous from the first wraps back to
        // the last.
        assertEquals("1 / 3 p1", step(viewer, "btn_search_next"));
        assertEquals("3 / 3 p3", step(viewer, "btn_search_previous"));

        // The first clear empties the field and the label while the bar stays. A second clear, on
        // an empty field, hides the search bar.
        StartPath.view(viewer, "btn_search_clear").performClick();
        assertEquals("", ((TextView) StartPath.view(viewer, "edt_search")).getText().toString());
        assertEquals("", ((TextView) StartPath.view(viewer, "tv_search_result")).getText().toString());
        StartPath.view(viewer, "btn_search_clear").performClick();
        assertEquals(View.GONE, StartPath.view(viewer, "layout_search").getVisibility());
    }

    @Test
    public void matchCaseAndWholeWordNarrowTheMatches() throws Exception {
        ViewPdfActivity viewer = openSearch();
        // A word found on no page gives No results.
        assertEquals("No results", search(viewer, "gamma"));

        StartPath.view(viewer, "btn_search_option").performClick();
        PopupWindow options = shadowOf(StartPath.app()).getLatestPopupWindow();
        // With match case on, Alpha matches on pages 1 and 3 but not an alpha on page 2, giving 2
        // matches; ALPHA matches none.
        options.getContentView().findViewById(StartPath.view(viewer, "btn_search_option").getResources()
                .getIdentifier("check_match", "id", viewer.getPackageName())).performClick();
        assertEquals("1 / 2", search(viewer, "Alpha"));
        assertEquals("No results", search(viewer, "ALPHA"));

        StartPath.view(viewer, "btn_search_option").performClick();
        options = shadowOf(StartPath.app()).getLatestPopupWindow();
        // Adding whole word to match case leaves only Alpha one, since Alphabet is a longer word.
        options.getContentView().findViewById(viewer.getResources().getIdentifier("check_whole", "id", viewer.getPackageName())).performClick();
        assertEquals("1 / 1", search(viewer, "Alpha"));

        StartPath.view(viewer, "btn_search_option").performClick();
        options = shadowOf(StartPath.app()).getLatestPopupWindow();
        // Clicking match case again turns it off while whole word stays on. alpha then matches the
        // words on pages 1 and 2, and next moves to page 2.
        options.getContentView().findViewById(viewer.getResources().getIdentifier("check_match", "id", viewer.getPackageName())).performClick();
        assertEquals("1 / 2", search(viewer, "alpha"));
        assertEquals("2 / 2 p2", step(viewer, "btn_search_next"));
    }
}
