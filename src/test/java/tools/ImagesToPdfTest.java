/*
 * Builds two solid-colour JPEGs in the device's camera folder, registers them with the media
 * store, and goes from the home screen's Create button to the Create screen's image grid. The grid
 * cells are tapped in the reverse of display order before Create is pressed. The test then waits
 * for the button to be enabled again and reads the single PDF written under Converted/PdfFiles.
 * PDFBox renders each page, and the page's centre pixel is compared with the colour expected for
 * that position.
 */
package tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import host.DeviceMediaStore;
import start.StartPath;

/** The Create screen's PDF tab makes one PDF of the chosen images, a page each, in the order they were chosen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class ImagesToPdfTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void chosenImagesBecomeOnePdfPageEach() throws Exception {
        // Different colours and swapped sizes, landscape then portrait, make each page
        // identifiable from its centre pixel alone.
        File red = image("red.jpg", Color.RED, 400, 300);
        File blue = image("blue.jpg", Color.BLUE, 300, 400);
        DeviceMediaStore.install(red, blue);
        Activity home = ToolsPath.home();
        StartPath.view(home, "btnCreate").performClick();
        StartPath.idle(Duration.ofSeconds(1));
        StartPath.closeShownAd();
        Activity create = StartPath.follow(home);
        RecyclerView grid = (RecyclerView) StartPath.view(create, "rcv");
        // Waits for exactly two items, so both installed images are in the grid before any tap.
        StartPath.idleUntil(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 2, "the device's images");
        StartPath.idle(Duration.ofMillis(100));
        // The grid lists the newest first (blue); red is chosen first, then blue
        tap(grid, 1);
        tap(grid, 0);
        View button = StartPath.view(create, "btnCreate");
        StartPath.clickText(create.getWindow().getDecorView(), "Create");
        // Creation is judged finished when the button is enabled again, and only then is the
        // output folder read.
        StartPath.idleUntil(() -> button.isEnabled(), "the PDF made");
        File pdf = ToolsPath.awaitOutput("Converted/PdfFiles");

        try (PDDocument document = PDDocument.load(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            // A page each, in the order chosen
            assertEquals(Color.RED, centre(document, 0));
            assertEquals(Color.BLUE, centre(document, 1));
        }
    }

    /**
     * Renders one page and snaps each channel of its middle pixel to 0 or 255. A channel of 250
     * gives round(0.98) = 1, so 255, and 8 gives round(0.03) = 0, so 0. A slightly-off JPEG red
     * such as (250, 8, 3) therefore becomes exactly Color.RED.
     */
    private static int centre(PDDocument document, int page) throws Exception {
        Bitmap image = new PDFRenderer(document).renderImage(page);
        int pixel = image.getPixel(image.getWidth() / 2, image.getHeight() / 2);
        // JPEG colours are near, not exact
        return Color.rgb(Math.round(Color.red(pixel) / 255f) * 255, Math.round(Color.green(pixel) / 255f) * 255, Math.round(Color.blue(pixel) / 255f) * 255);
    }

    /**
     * Scrolls first so the row has a bound view holder, because findViewHolderForAdapterPosition
     * returns null for a position with no laid-out view. The idle waits let the layout and the
     * click's work settle.
     */
    private static void tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        StartPath.idle(Duration.ofMillis(100));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartPath.idle(Duration.ofMillis(500));
    }

    /**
     * Writes a solid-colour JPEG at quality 90 into DCIM/Camera under the test storage root,
     * creating the folder if needed, and returns the file.
     */
    private static File image(String name, int color, int width, int height) throws Exception {
        File dir = new File(ToolsPath.storage(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return file;
    }
}
