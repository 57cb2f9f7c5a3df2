package office;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import start.StartPath;

/** The rules the document viewer rests on: which document view a file's type gets, and what it hides. */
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
            View docView = container.getParent() instanceof View ? (View) container.getParent().getParent() : null;
            assertEquals(c[0], "com.artifex.sonui.editor." + c[1], docView.getClass().getName());
            boolean image = c[0].endsWith(".jpg");
            assertEquals(c[0], image ? View.GONE : View.VISIBLE, StartPath.view(viewer, "btn_search").getVisibility());
            // The edit button goes for the catch-all view of types the engine does not edit
            assertEquals(c[0], c[1].equals("NUIDocViewSOther") ? View.GONE : View.VISIBLE, StartPath.view(viewer, "btnEdit").getVisibility());
        }
    }
}
