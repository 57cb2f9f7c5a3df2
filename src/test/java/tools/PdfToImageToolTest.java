/*
 * Makes a three-page PDF, runs PDF to image on it from the tool list, selects all rendered pages,
 * and checks the share chooser before saving. The saved folder under Converted/ImageFiles must
 * hold 0.png to 2.png. Pixels of the first page are then sampled to show that it was really drawn.
 */
package tools;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import start.StartPath;

/** PDF to image, after the rewarded ad: one PNG per page, shared or saved under Converted/ImageFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class PdfToImageToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void pdfToImageSavesOnePngPerPage() throws Exception {
        ToolsPath.pdf("pages.pdf", "One", "Two", "Three");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "PDF to image");
        ToolsPath.runPicked(tool, "pages.pdf");
        StartPath.idleUntil(() -> StartPath.textView(tool.getWindow().getDecorView(), "Select all") != null, "the page images");
        ToolsPath.clickRow(tool, "Select all");

        // Share hands the three images to another app
        ToolsPath.clickRow(tool, "Share");
        Intent chooser = shadowOf(tool).getNextStartedActivity();
        // The share intent sits inside the chooser intent under EXTRA_INTENT, and its ClipData
        // carries one URI per selected page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals("image/png", share.getType());
        assertEquals(3, share.getClipData().getItemCount());
        assertEquals("content", share.getClipData().getItemAt(0).getUri().getScheme());

        ToolsPath.clickRow(tool, "Save");
        File folder = ToolsPath.awaitOutput("Converted/ImageFiles");

        String[] names = folder.list();
        // File.list gives names in no set order, so they are sorted before the comparison.
        Arrays.sort(names);
        assertArrayEquals(new String[] {"0.png", "1.png", "2.png"}, names);
        // The page was drawn: black where the bar is, white beside it
        byte[] png = Files.readAllBytes(new File(folder, "0.png").toPath());
        Bitmap page = BitmapFactory.decodeByteArray(png, 0, png.length);
        // Converts PDF points to image pixels, taking the page as 595 points wide. A
        // 1190-pixel-wide image, for example, gives a scale of 2, so a bar centre at x = 100
        // points is read at pixel 200.
        float scale = page.getWidth() / 595f;
        assertEquals(Color.BLACK, page.getPixel((int) (ToolsPath.BAR.centerX() * scale), (int) (ToolsPath.BAR.centerY() * scale)));
        // 40 pixels below the bar's bottom edge must be blank page.
        assertEquals(Color.WHITE, page.getPixel((int) (ToolsPath.BAR.centerX() * scale), (int) (ToolsPath.BAR.bottom * scale) + 40));
        assertTrue(page.getHeight() > page.getWidth());
    }
}
