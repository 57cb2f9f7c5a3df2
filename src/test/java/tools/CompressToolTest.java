/*
 * A one-page PDF holding a noisy, losslessly stored image is built in shared storage, then
 * compressed through the Compress PDF tool opened from the home screen. The test waits for the
 * output in Converted/PdfFiles and checks its name, its page count, its size and that the result
 * fragment is on screen. ToolsPath.closeScreens runs after the test.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;

import androidx.fragment.app.FragmentActivity;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.graphics.image.LosslessFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.Random;

import app.dialog.CompressLoadingFragment;
import start.StartPath;

/** Compress a PDF from the home screen's tool strip, through the cloud client; the smaller PDF lands in Converted/PdfFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class CompressToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void compressGivesASmallerPdfWithTheSamePages() throws Exception {
        // The cloud key is published before the tool opens, because compression goes through the
        // cloud client.
        ToolsPath.publishCloudKey();
        File photo = new File(ToolsPath.storage(), "photo.pdf");
        // PDFBox on Android needs its resources loaded before a document is created or read.
        PDFBoxResourceLoader.init(StartPath.app());
        try (PDDocument document = new PDDocument()) {
            // A photo-like image stored losslessly: noise that only lossy encoding shrinks
            Bitmap noise = Bitmap.createBitmap(500, 500, Bitmap.Config.ARGB_8888);
            // The fixed seed gives the same pixels, and so the same input size, on every run.
            Random random = new Random(1);
            for (int y = 0; y < 500; y++) {
                for (int x = 0; x < 500; x++) {
                    // The high byte 0xFF keeps each pixel opaque, and the random 24 bits choose
                    // its colour.
                    noise.setPixel(x, y, 0xFF000000 | random.nextInt(0x1000000));
                }
            }
            PDPage page = new PDPage();
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                // The image is drawn 500 by 500 points with its lower left corner at 50, 200.
                content.drawImage(LosslessFactory.createFromImage(document, noise), 50, 200, 500, 500);
            }
            document.save(photo);
        }
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "Compress PDF");
        ToolsPath.runPicked(tool, "photo.pdf");
        File smaller = ToolsPath.awaitOutput("Converted/PdfFiles");

        assertEquals("photo.pdf", smaller.getName());
        assertEquals(1, ToolsPath.pageCount(smaller));
        // The output must be smaller than half the input, which only lossy re-encoding of the
        // image can reach.
        assertTrue(smaller.length() + " < " + photo.length(), smaller.length() < photo.length() / 2);
        // The compress result shows both sizes
        assertTrue(((FragmentActivity) tool).getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CompressLoadingFragment));
    }
}
