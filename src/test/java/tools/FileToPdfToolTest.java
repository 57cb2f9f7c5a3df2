/*
 * Documents are written to shared storage and sent through the Convert to PDF tool, which is
 * reached from the More entry on the home screen. One test checks the PDF name and text after the
 * offline export fails over to the cloud client. Two tests check the failure notice and that
 * loading is off: one for content that no converter can read, and one for a file deleted after it
 * was picked but before the export runs.
 */
package tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.torvozo.ui.wellenia.ToolFileActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import app.dialog.FailConvertFragment;
import start.StartPath;

/**
 * A Word document to PDF from the tool list, after the rewarded ad: the offline export (the
 * document engine, a stand-in that exports only PDFs) fails over to the cloud client; the PDF
 * lands in Converted/PdfFiles under the document's name; a file that neither can read, or that is
 * gone when the export runs, ends in the failure notice.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = ToolsPath.SCREEN)
public class FileToPdfToolTest {
    @After
    public void closeScreens() {
        ToolsPath.closeScreens();
    }

    @Test
    public void wordDocumentBecomesAPdfOfItsText() throws Exception {
        ToolsPath.publishCloudKey();
        File docx = new File(ToolsPath.storage(), "plan.docx");
        // A minimal Word file: a zip with only word/document.xml, holding two paragraphs, and the
        // second paragraph is split into two runs.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(docx))) {
            zip.putNextEntry(new ZipEntry("word/document.xml"));
            zip.write(("<w:document xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\"><w:body>"
                    + "<w:p><w:r><w:t>Plan for Monday</w:t></w:r></w:p><w:p><w:r><w:t>Buy </w:t></w:r><w:r><w:t>paper</w:t></w:r></w:p>"
                    + "</w:body></w:document>").getBytes(StandardCharsets.UTF_8));
        }
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Convert to PDF");
        ToolsPath.runPicked(tool, "plan.docx");
        StartPath.idle(Duration.ofSeconds(3)); // the offline export's delay
        File pdf = ToolsPath.awaitOutput("Converted/PdfFiles");

        assertEquals("plan.pdf", pdf.getName());
        // The runs "Buy " and "paper" join into one paragraph, which follows "Plan for Monday",
        // giving the expected string.
        assertEquals("Plan for Monday Buy paper", ToolsPath.text(pdf));
    }

    @Test
    public void aDocumentNoConverterCanReadEndsInTheFailureNotice() throws Exception {
        ToolsPath.publishCloudKey();
        // Plain text saved under a .docx name, so neither the offline export nor the cloud client
        // can read it.
        Files.write(new File(ToolsPath.storage(), "broken.docx").toPath(), "not a document".getBytes(StandardCharsets.UTF_8));
        Activity tool = ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Convert to PDF");
        ToolsPath.runPicked(tool, "broken.docx");
        ToolFileActivity activity = (ToolFileActivity) tool;
        // The notice arrives only after work on other threads, so the main thread is polled until
        // the fragment appears.
        StartPath.idleUntil(() -> activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FailConvertFragment),
                "the failure notice");

        // File.list returns null when the folder was never created, so both null and empty mean
        // nothing was saved.
        String[] saved = new File(ToolsPath.storage(), "Converted/PdfFiles").list();
        assertTrue(saved == null || saved.length == 0);
        assertFalse(activity.getViewModel().loading.getValue());
    }

    @Test
    public void aDocumentGoneWhenTheExportRunsEndsInTheFailureNotice() throws Exception {
        ToolsPath.publishCloudKey();
        File docx = new File(ToolsPath.storage(), "gone.docx");
        Files.write(docx.toPath(), "not a document".getBytes(StandardCharsets.UTF_8));
        ToolFileActivity tool = (ToolFileActivity) ToolsPath.openTool(ToolsPath.home(), "More");
        ToolsPath.clickRow(tool, "Convert to PDF");
        // The file is picked while it still exists and is deleted before the run, so the export
        // finds it gone; assertTrue confirms the delete happened.
        ToolsPath.pick(tool, "gone.docx");
        assertTrue(docx.delete());
        ToolsPath.runChosen(tool);
        StartPath.idleUntil(() -> tool.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FailConvertFragment),
                "the failure notice");

        assertFalse(tool.getViewModel().loading.getValue());
    }
}
