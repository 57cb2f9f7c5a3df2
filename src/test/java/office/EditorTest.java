/*
 * Runs, under Robolectric, one editing session on a one-page blank PDF: it opens the file for
 * editing from home, draws a line in a picked colour, draws and erases a second line, highlights a
 * band, then leaves and confirms the save. The saved file is read back with PDFBox, and its page
 * annotations are checked for count, type and colour. Every stroke is placed relative to the
 * rectangle where the page image is drawn. pageView and openAndDrawALine are static so that
 * ExplorerRulesTest can reuse this path.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.RectF;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import com.torvozo.pdfreader.pdfviewer.R;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.List;

import start.StartPath;

/** Job: annotate a PDF in the editor (ink in a chosen colour, erase, highlight), then save it on leaving. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void inkAndHighlightDrawnOnAPdfAreSavedIntoTheFileOnLeaving() throws IOException {
        File file = OfficePath.pdf("form.pdf", 1);
        // The true flag opens the editor rather than the viewer; OfficePath.next waits until home
        // starts a screen and closes any shown ad while it waits.
        Activity editor = OfficePath.open(OfficePath.home(), file, true);
        assertEquals(EditDocumentActivity.class, editor.getClass());
        ImageView page = pageView(editor);
        // The drawable's bounds are mapped through the image matrix and offset by the padding, so
        // shown.left and shown.top give the page's corner in the view's touch coordinates.
        RectF shown = OfficePath.shownImage(page);

        // Draw with the fourth colour of the list
        OfficePath.click(editor, "btnDraw");
        // Child index 3 is the fourth colour; the assertions below expect it to be R.color.draw_3,
        // since indexes count from zero.
        OfficePath.click(editor, "btnColor");
        ((RecyclerView) StartPath.view(editor, "rcvColor")).getChildAt(3).performClick();
        OfficePath.drag(page, shown.left + 20, shown.top + 40, shown.right - 20, shown.top + 40);
        // A second line, taken away again with the eraser
        OfficePath.drag(page, shown.left + 20, shown.top + 90, shown.right - 20, shown.top + 90);
        OfficePath.click(editor, "btnErase");
        // A short vertical stroke at the centre, from 80 to 100 below the top, crosses the second
        // line at 90 but stays clear of the first line at 40.
        OfficePath.drag(page, shown.centerX(), shown.top + 80, shown.centerX(), shown.top + 100);
        // Highlight a band (highlighting leaves drawing)
        OfficePath.click(editor, "btnHighLight");
        OfficePath.drag(page, shown.left + 20, shown.top + 150, shown.right - 20, shown.top + 170);

        // With drawn changes, leaving brings up the save question; the idle lets its fragment
        // attach before it is looked up by tag.
        editor.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        DialogFragment question = (DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("SaveQuestionDialog");
        question.getDialog().findViewById(R.id.tvOk).performClick();
        StartPath.idle(Duration.ofMillis(300));

        try (PDDocument saved = PDDocument.load(file)) {
            List<PDAnnotation> annotations = saved.getPage(0).getAnnotations();
            // The count of 2 holds the surviving ink line first and the highlight second, and
            // leaves no room for the erased line.
            assertEquals(2, annotations.size());
            assertEquals("Ink", annotations.get(0).getSubtype());
            int color = ContextCompat.getColor(editor, R.color.draw_3);
            float[] rgb = annotations.get(0).getColor().getComponents();
            // The colour int packs red, green and blue in bits 16, 8 and 0, while PDF components
            // are floats from 0 to 1. Each component is therefore scaled by 255 and rounded; for
            // example, 0.5 gives 127.5, which rounds to 128.
            assertEquals((color >> 16) & 255, Math.round(rgb[0] * 255));
            assertEquals((color >> 8) & 255, Math.round(rgb[1] * 255));
            assertEquals(color & 255, Math.round(rgb[2] * 255));
            assertEquals("Highlight", annotations.get(1).getSubtype());
        }
        // Saved: the editor closes and the document opens again in its viewer
        assertTrue(editor.isFinishing());
        assertEquals("com.torvozo.ui.handlefile.view.ViewPdfActivity", OfficePath.next(editor).getClass().getName());
    }

    /** The view that shows the document's page. */
    static ImageView pageView(Activity editor) {
        return (ImageView) ((android.view.ViewGroup) StartPath.view(editor, "doc_inner_container")).getChildAt(0);
    }

    /** Opens the file in the editor and draws one line across its first page with the pen. */
    static Activity openAndDrawALine(java.io.File file) {
        Activity editor = OfficePath.open(OfficePath.home(), file, true);
        ImageView page = pageView(editor);
        RectF shown = OfficePath.shownImage(page);
        OfficePath.click(editor, "btnDraw");
        OfficePath.drag(page, shown.left + 20, shown.top + 40, shown.right - 20, shown.top + 40);
        return editor;
    }
}
