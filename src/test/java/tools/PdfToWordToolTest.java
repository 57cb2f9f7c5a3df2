/*
 * Publishes the cloud key, makes a two-page PDF, runs PDF to Word from the home tool strip, and
 * reads the single .docx written under Converted/WordFiles. The output keeps the PDF's base name,
 * and its text must join both pages' words in page order.
 */
package tools;

import static org.junit.Assert.assertEquals;

import android.app.Activity;


import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import start.StartPath;

/** PDF to Word from the home screen's tool strip, through the cloud client; the .docx lands in Converted/WordFiles. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class PdfToWordToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void pdfToWordWritesTheTextIntoADocx() throws Exception {
        ToolsPath.publishCloudKey();
        ToolsPath.pdf("letter.pdf", "Dear reader", "Kind regards");
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "PDF to Word");
        ToolsPath.runPicked(tool, "letter.pdf");
        File docx = ToolsPath.awaitOutput("Converted/WordFiles");

        assertEquals("letter.docx", docx.getName());
        assertEquals("Dear reader Kind regards", ToolsPath.docxText(docx));
    }
}
