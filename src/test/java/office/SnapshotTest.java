/*
 * Follows a snapshot from the viewer through to sharing. A docx file is opened for viewing, and
 * the snap screen receives an image as wide as the page view; the test then crops, draws, erases
 * and saves through that screen. The crop frame is moved by dragging on the cropper's child at
 * index 1, and strokes are placed from the shown image's rectangle. Saving writes a JPEG into
 * Pictures under the typed name and opens a result screen, whose share buttons are checked through
 * the intents they start.
 */
package office;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.theartofdev.edmodo.cropper.CropImageViewS;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;

import host.DeviceMediaStore;
import start.StartPath;

/** Job: snapshot the shown page, crop it, draw and erase on it, save it as a JPEG and share it. */
@RunWith(RobolectricTestRunner.class)
public class SnapshotTest {
    @After
    public void closeScreens() {
        StartPath.closeScreens();
    }

    @Test
    public void snapshotIsCroppedDrawnOnErasedSavedAsJpegAndShared() {
        DeviceMediaStore.install();
        Activity viewer = OfficePath.open(OfficePath.home(), OfficePath.document("letter.docx", "text".getBytes()), false);
        View page = StartPath.view(viewer, "doc_inner_container");
        StartPath.view(viewer, "btnSnap").performClick();
        Activity snap = OfficePath.next(viewer);
        assertEquals("com.torvozo.ui.snap.SnapDocActivity", snap.getClass().getName());

        CropImageViewS crop = (CropImageViewS) StartPath.view(snap, "cropImageView");
        assertEquals(page.getWidth(), crop.getCurrentImage().getWidth());
        // Crop: the top-left corner of the crop rectangle dragged to the middle of the image, then Crop
        RectF shown = OfficePath.shownImage(crop.getImageView());
        // Moves the crop frame's top-left corner from the image's corner to its centre.
        OfficePath.drag(crop.getChildAt(1), shown.left, shown.top, shown.centerX(), shown.centerY());
        StartPath.clickText(snap.getWindow().getDecorView(), "Crop");
        Bitmap cropped = crop.getCurrentImage();
        // The result is about half the page's width: (w + 1) / 2 rounds up, so a width of 321
        // gives 161, and a difference of up to 2 pixels passes.
        assertEquals((page.getWidth() + 1) / 2, cropped.getWidth(), 2);

        // Draw a line across the cropped image in the pen's colour, then erase it
        OfficePath.click(snap, "btnDraw");
        shown = OfficePath.shownImage(crop.getImageView());
        float y = shown.top + shown.height() / 4;
        OfficePath.drag(crop.getImageView(), shown.left + 4, y, shown.right - 4, y);
        // A quarter of the shown height maps to a quarter of the bitmap's height, so this row lies
        // on the drawn line; it is expected to be black, the pen's colour.
        int row = cropped.getHeight() / 4;
        int before = cropped.getPixel(cropped.getWidth() / 2, row);
        assertEquals(Color.BLACK, crop.getCurrentImage().getPixel(cropped.getWidth() / 2, row));
        OfficePath.click(snap, "btnErase");
        OfficePath.drag(crop.getImageView(), shown.left + 4, y, shown.right - 4, y);
        // Erasing along the same path must put back the value read from the crop result.
        assertEquals(before, crop.getCurrentImage().getPixel(cropped.getWidth() / 2, row));

        // Done: the user names the snapshot; it is written as a JPEG into Pictures and the result screen opens
        StartPath.clickText(snap.getWindow().getDecorView(), "Done");
        DialogFragment rename = (DialogFragment) ((FragmentActivity) snap).getSupportFragmentManager().findFragmentByTag("RenameDialog");
        ((EditText) rename.getDialog().findViewById(snap.getResources().getIdentifier("tvName", "id", snap.getPackageName()))).setText("page one");
        rename.getDialog().findViewById(snap.getResources().getIdentifier("tvOk", "id", snap.getPackageName())).performClick();
        Activity result = OfficePath.next(snap);
        File saved = new File(Environment.getExternalStorageDirectory(), "Pictures/page one.jpg");
        // The result screen gets the saved path in the path_save extra.
        assertEquals(saved.getPath(), result.getIntent().getStringExtra("path_save"));
        assertTrue(StartPath.visibleTexts(result).contains("page one.jpg"));
        BitmapFactory.Options jpeg = new BitmapFactory.Options();
        // As it decodes, the call fills the options with the file's mime type and width.
        BitmapFactory.decodeFile(saved.getPath(), jpeg);
        assertEquals("image/jpeg", jpeg.outMimeType);
        // The JPEG keeps the cropped width.
        assertEquals(cropped.getWidth(), jpeg.outWidth);

        // Share to an app of the screen's own targets, and to any other app
        StartPath.view(result, "btnFacebook").performClick();
        // Each share button starts a chooser that holds the real intent in EXTRA_INTENT. This one
        // names a fixed app package and shares a content Uri under the app's own provider
        // authority.
        Intent facebook = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.facebook.katana", facebook.getPackage());
        Uri shared = facebook.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.torvozo.pdfreader.pdfviewer.provider", shared.getAuthority());
        StartPath.view(result, "btnShare").performClick();
        Intent other = shadowOf(result).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, other.getAction());
        // With no package set, any app that takes a JPEG can be picked; the same Uri is shared.
        assertEquals(null, other.getPackage());
        assertEquals("image/jpeg", other.getType());
        assertEquals(shared, other.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
