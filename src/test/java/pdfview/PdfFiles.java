package pdfview;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.encryption.AccessPermission;
import com.tom_roush.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.destination.PDPageFitDestination;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.File;
import java.io.IOException;

import start.StartPath;

/** Writes the real PDFs the viewer tests open: one page per text, optionally with a password or an outline. */
public final class PdfFiles {
    private PdfFiles() {
    }

    /** A PDF with one page per text, each text written at the top of its page. */
    public static File write(File file, String... pageTexts) throws IOException {
        return write(file, null, false, pageTexts);
    }

    /**
     * As write; with a user password the file opens only with it; with an outline each page gets an
     * entry "Chapter n" that goes to it.
     */
    public static File write(File file, String password, boolean outline, String... pageTexts) throws IOException {
        PDFBoxResourceLoader.init(StartPath.app());
        file.getParentFile().mkdirs();
        try (PDDocument document = new PDDocument()) {
            PDDocumentOutline root = new PDDocumentOutline();
            for (int i = 0; i < pageTexts.length; i++) {
                PDPage page = new PDPage();
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(pageTexts[i]);
                    content.endText();
                }
                PDPageFitDestination destination = new PDPageFitDestination();
                destination.setPage(page);
                PDOutlineItem item = new PDOutlineItem();
                item.setTitle("Chapter " + (i + 1));
                item.setDestination(destination);
                root.addLast(item);
            }
            if (outline) {
                document.getDocumentCatalog().setDocumentOutline(root);
            }
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy("owner-" + password, password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                document.protect(policy);
            }
            document.save(file);
        }
        return file;
    }
}
