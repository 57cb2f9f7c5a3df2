/*
 * Checks which document view the viewer builds for each file type and which buttons it shows. It
 * then checks what the viewer draws for a picture and how it splits a text file into pages. Files
 * are written through OfficePath.document and opened read-only from home. The document view is
 * found as the grandparent of doc_inner_container, so the first test depends on that nesting.
 */
package office;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.torvozo.ui.handlefile.view.ViewDocumentActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;

import start.StartPath;

/**
 * The rules the document viewer rests on: which document view a file's type gets and what it
 * hides (search for pictures, edit for types the engine does not edit); what the stand-in engine
 * shows of pictures and text files.
 */
@RunWith(RobolectricTestRunner.class)
public class ViewerRulesTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void eachTypeGetsItsDocumentViewImagesHaveNoSearchAndUnknownTypesNoEdit() {
        Activity home = OfficePath.home();
        String[][] cases = {
                {"sheet.xlsx", "NUIDocViewSXls"}, {"deck.pptx", "NUIDocViewSPpt"}, {"notes.txt", "NUIDocViewDocS"},
                {"photo.jpg", "NUIDocViewSOther"}, {"book.xyz", "NUIDocViewSOther"}};
        for (String[] c : cases) {
            Activity viewer = OfficePath.open(home, OfficePath.document(c[0], "content".getBytes()), false);
            View container = StartPath.view(viewer, "doc_inner_container");
            // Two steps up from the inner container reach the document view whose class name is
            // compared.
            View docView = (View) container.getParent().getParent();
            // The file name is the assertion message, so a failure names its case.
            assertEquals(c[0], "com.artifex.sonui.editor." + c[1], docView.getClass().getName());
            boolean image = c[0].endsWith(".jpg");
            // Only the .jpg case expects search to be hidden; the .xyz case also gets the
            // catch-all view but keeps its search button.
            assertEquals(c[0], image ? View.GONE : View.VISIBLE, StartPath.view(viewer, "btn_search").getVisibility());
            // The edit button goes for the catch-all view of types the engine does not edit
            assertEquals(c[0], c[1].equals("NUIDocViewSOther") ? View.GONE : View.VISIBLE, StartPath.view(viewer, "btnEdit").getVisibility());
        }
    }

    @Test
    public void aPictureShowsItselfAndATextFileHasAPagePerSixtyLines() {
        Activity home = OfficePath.home();
        // A 30 by 40 red bitmap is compressed to PNG bytes, so the viewer decodes a real image.
        Bitmap red = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        Activity picture = OfficePath.open(home, OfficePath.document("dot.png", png.toByteArray()), false);
        ImageView page = (ImageView) ((ViewGroup) StartPath.view(picture, "doc_inner_container")).getChildAt(0);
        Bitmap shown = ((BitmapDrawable) page.getDrawable()).getBitmap();
        // A red centre pixel shows the picture itself is drawn.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
        // The shown bitmap may be scaled but must keep the 30:40 ratio; for example, a width of
        // 300 needs a height of 40*300/30 = 400.
        assertEquals(40 * shown.getWidth() / 30, shown.getHeight());

        StringBuilder lines = new StringBuilder();
        // 61 lines is one more than sixty, so the second page holds only the last line.
        for (int i = 1; i <= 61; i++) lines.append("line ").append(i).append('\n');
        Activity text = OfficePath.open(home, OfficePath.document("notes.txt", lines.toString().getBytes()), false);
        assertEquals(2, ((ViewDocumentActivity) text).getPageCount());
    }
}
