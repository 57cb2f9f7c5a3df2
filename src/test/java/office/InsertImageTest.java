/*
 * Checks that an image picked in the editor ends up in the saved PDF. A 40 by 20 red PNG is
 * written to Pictures, the picker's result is faked with its file Uri, and after leaving with Save
 * the page's resources are read back with PDFBox. The page starts blank, so any image XObject
 * found there came from the insert.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tom_roush.pdfbox.cos.COSName;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDResources;
import com.torvozo.pdfreader.pdfviewer.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import start.StartPath;

/** Job: insert an image picked from the gallery into a PDF in the editor; saving puts it on the page. */
@RunWith(RobolectricTestRunner.class)
public class InsertImageTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void aPickedImageIsInsertedOnThePageAndSaved() throws Exception {
        File pdf = OfficePath.pdf("letterhead.pdf", 1);
        File photo = new File(Environment.getExternalStorageDirectory(), "Pictures/logo.png");
        photo.getParentFile().mkdirs();
        Bitmap logo = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        logo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the quality value of 100 is ignored.
            logo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity editor = OfficePath.open(OfficePath.home(), pdf, true);

        // Image: the gallery picker; the user picks the photo
        OfficePath.click(editor, "insert_image_button");
        ShadowActivity.IntentForResult picker = shadowOf(editor).getNextStartedActivityForResult();
        Intent pick = picker.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        // The result is sent back for the chooser intent that was started, so it reaches the
        // request the editor made, carrying the photo's file Uri.
        shadowOf(editor).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        StartPath.idle(Duration.ofMillis(200));
        // A modified document is what makes leaving ask the save question.
        assertTrue(((com.torvozo.ui.handlefile.edit.EditDocumentActivity) editor).isDocModified());

        // Leaving with Save writes the image onto the page
        editor.onBackPressed();
        StartPath.idle(Duration.ofMillis(300));
        ((DialogFragment) ((FragmentActivity) editor).getSupportFragmentManager().findFragmentByTag("SaveQuestionDialog"))
                .getDialog().findViewById(R.id.tvOk).performClick();
        StartPath.idle(Duration.ofMillis(300));
        try (PDDocument saved = PDDocument.load(pdf)) {
            PDResources resources = saved.getPage(0).getResources();
            // Only the first XObject name is checked; if there are no names, this line throws
            // instead of failing an assertion.
            COSName image = resources.getXObjectNames().iterator().next();
            assertTrue(resources.isImageXObject(image));
        }
    }
}
