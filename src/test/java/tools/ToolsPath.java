package tools;

import android.app.Activity;
import android.os.Environment;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import app.docfile.DocFileProvider;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

import start.StartPath;

/** Steps the tool tests share: the home screen after the first start, and the PDFs they work on. */
public final class ToolsPath {
    /** A tall screen, so that the tool screens' lists show every row the tests make. */
    public static final String SCREEN = "w411dp-h2000dp";

    private ToolsPath() {
    }

    /** Starts the program and confirms the first start's language screen: the home screen. */
    public static Activity home() {
        DocFileProvider.INSTANCE.setScanState(0); // no scan yet, as in a new process
        Activity shown = StartPath.startProgram();
        if (shown.getClass().getName().equals(StartPath.LANGUAGE)) {
            StartPath.view(shown, "btn_done").performClick();
            shown = StartPath.follow(shown);
        }
        StartPath.idleUntil(() -> DocFileProvider.INSTANCE.getScanState() == 2, "the start's file scan");
        return shown;
    }

    /** Taps the tool that the home screen's tool strip shows under the label: the tool screen. */
    public static Activity openTool(Activity home, String label) {
        StartPath.clickText(home.getWindow().getDecorView(), label);
        return StartPath.follow(home);
    }

    /** Taps the first shown row or button that shows the text. */
    public static void clickRow(Activity activity, String text) {
        StartPath.clickText(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the tool's run to leave one file in the folder (under shared storage), and gives it. */
    public static File awaitOutput(String folder) {
        File dir = new File(storage(), folder);
        StartPath.idleUntil(() -> dir.list() != null && dir.list().length == 1, "a file in " + folder);
        return dir.listFiles()[0];
    }

    /** Taps the tab that shows the text (a tab handles the tap itself, with no click listener). */
    public static void tab(Activity activity, String text) {
        View label = StartPath.textView(activity.getWindow().getDecorView(), text);
        while (!(label instanceof TabLayout.TabView)) {
            label = (View) label.getParent();
        }
        label.performClick();
        StartPath.idle(Duration.ofMillis(700));
    }

    /** The shared storage folder the program scans (the start adds it to the device). */
    public static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** Writes a PDF on shared storage with one page per text, each page showing its text. */
    public static File pdf(String name, String... pageTexts) throws IOException {
        PDFBoxResourceLoader.init(StartPath.app());
        File file = new File(storage(), name);
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 24);
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            document.save(file);
        }
        return file;
    }

    public static int pageCount(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            return document.getNumberOfPages();
        }
    }

    /** The PDF's text, pages joined by spaces, whitespace collapsed. */
    public static String text(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document).replaceAll("\\s+", " ").trim();
        }
    }
}
