package tools;

import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.ConsoleForTests;

import app.docfile.DocFileProvider;
import docs.DocsPath;

import com.torvozo.ui.wellenia.ToolFileActivity;
import com.torvozo.ui.wellenia.page.tool.split.SplitActivity;
import com.torvozo.ui.wellenia.viewmodel.ToolViewModel;
import com.torvozo.ui.wellenia.page.tool.split.viewmodel.SplitViewModel;

import com.pelvivik.alldocument.pdfreader.App;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;
import java.time.Duration;

import start.StartPath;

/** Steps the tool tests share: the home screen after the first start, and the PDFs they work on. */
public final class ToolsPath {
    /** A tall screen, so that the tool screens' lists show every row the tests make. */
    public static final String SCREEN = "w411dp-h2000dp";

    /** The black bar on each page of the tests' PDFs. */
    public static final android.graphics.RectF BAR = new android.graphics.RectF(72, 36, 272, 96);

    private ToolsPath() {
    }

    /** Starts the program and confirms the first start's language screen: the home screen. */
    public static Activity home() {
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

    /** Taps the first shown row or button that shows the text, scrolling the lists to it as a user does. */
    public static void clickRow(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        if (StartPath.textView(root, text) == null) {
            scrollTo(root, root, text);
        }
        StartPath.clickText(root, text);
    }

    private static boolean scrollTo(View root, View view, String text) {
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (scrollTo(root, ((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        // A list, not the pages of a pager (the user swipes those)
        if (view instanceof RecyclerView && view.isShown() && !(view.getParent() instanceof ViewPager2)) {
            RecyclerView list = (RecyclerView) view;
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                list.scrollToPosition(i);
                StartPath.idle(Duration.ofMillis(50));
                if (StartPath.textView(root, text) != null) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * On the tool's file screen: picks the file from the All tab and runs the tool, watching the
     * rewarded ad that the reward dialog starts after its countdown, and closing it.
     */
    public static void runPicked(Activity tool, String fileName) {
        pick(tool, fileName);
        runChosen(tool);
    }

    /** On a tool's file screen: picks the file from the All tab, and waits for the screen to take it. */
    public static void pick(Activity tool, String fileName) {
        tab(tool, "All");
        clickRow(tool, fileName);
        ToolViewModel model = ((ToolFileActivity) tool).getViewModel();
        StartPath.idleUntil(() -> model.currentDoc != null && model.currentDoc.fileName.equals(fileName), "the picked file");
    }

    /** On the tool's file screen with the files chosen: runs the tool, watching the rewarded ad and closing it. */
    public static void runChosen(Activity tool) {
        StartPath.view(tool, "btnConvert").performClick();
        StartPath.idle(Duration.ofSeconds(6));
        StartPath.closeShownAd();
    }

    /** The rewarded-ad uses left today (the home screen sets 50 each day). */
    public static int usesLeft() {
        return ((App) StartPath.app()).getSharedPref().getUserReward().countUsingReward;
    }

    /** On the split tool's file screen: picks the file from the All tab and goes on to the split screen (a free tool). */
    public static Activity openSplit(Activity tool, String fileName) {
        pick(tool, fileName);
        StartPath.view(tool, "btnConvert").performClick();
        Activity split = StartPath.follow(tool);
        SplitViewModel model = ((SplitActivity) split).getViewModel();
        // The pages are loaded and the loading has ended, as the user sees when its dialog closes
        StartPath.idleUntil(() -> model.thumbnails.size() == model.pageCount && model.pageCount > 0
                && Boolean.FALSE.equals(model.loading.getValue()), "the pages of the PDF");
        return split;
    }

    /** On the split screen: types the first range of the list (rcvCustomRange or rcvRemoveRange). */
    public static void range(Activity split, String list, String from, String to) {
        View row = StartPath.view(split, list);
        ((EditText) row.findViewById(row.getResources().getIdentifier("edtStart", "id", split.getPackageName()))).setText(from);
        ((EditText) row.findViewById(row.getResources().getIdentifier("edtEnd", "id", split.getPackageName()))).setText(to);
    }

    /**
     * On the split screen with a mode chosen: taps the button (Split or Preview), closes the
     * interstitial that Split shows, and gives the folder the files were written to.
     */
    public static File runSplit(Activity split, String button) {
        SplitViewModel model = ((SplitActivity) split).getViewModel();
        File before = model.directorySplit;
        clickRow(split, button);
        StartPath.idleUntil(() -> model.directorySplit != before && Boolean.FALSE.equals(model.loading.getValue()), "the split files");
        StartPath.idle(Duration.ofMillis(500));
        StartPath.closeShownAd();
        return model.directorySplit;
    }

    /** Waits for the tool's run to leave one file in the folder (under shared storage), written whole, and gives it. */
    public static File awaitOutput(String folder) {
        File dir = new File(storage(), folder);
        StartPath.idleUntil(() -> dir.list() != null && dir.list().length == 1 && !DocsPath.workersBusy(), "a file in " + folder);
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

    /**
     * Closes the test's screens and removes what its tools wrote under Converted, which the
     * folder catalogue (read once a process) may show to a later test.
     */
    public static void closeScreens() {
        StartPath.closeScreens();
        delete(new File(storage(), "Converted"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** The shared storage folder the program scans (the start adds it to the device). */
    public static File storage() {
        return Environment.getExternalStorageDirectory();
    }

    /** Writes a PDF on shared storage with one page per text, each page showing its text under a black bar (BAR, in points from the top left). */
    public static File pdf(String name, String... pageTexts) throws IOException {
        PDFBoxResourceLoader.init(StartPath.app());
        File file = new File(storage(), name);
        try (PDDocument document = new PDDocument()) {
            for (String text : pageTexts) {
                PDPage page = new PDPage(PDRectangle.A4);
                document.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                    content.addRect(BAR.left, page.getMediaBox().getHeight() - BAR.bottom, BAR.width(), BAR.height());
                    content.fill();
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

    /** The text of a .docx (its document part's text runs), whitespace collapsed. */
    public static String docxText(File docx) throws IOException {
        try (ZipFile zip = new ZipFile(docx)) {
            String xml = new String(zip.getInputStream(zip.getEntry("word/document.xml")).readAllBytes(), StandardCharsets.UTF_8);
            StringBuilder text = new StringBuilder();
            Matcher run = Pattern.compile("<w:t(?: [^>]*)?>([^<]*)</w:t>").matcher(xml);
            while (run.find()) {
                text.append(run.group(1)).append(' ');
            }
            return text.toString().replaceAll("\\s+", " ").trim();
        }
    }

    /** Publishes a key for the cloud conversion client, as the app's Remote Config console does. */
    public static void publishCloudKey() {
        ConsoleForTests.publish("remote_key_cloud", "local-key");
    }

    /** The PDF's text, pages joined by spaces, whitespace collapsed. */
    public static String text(File pdf) throws IOException {
        try (PDDocument document = PDDocument.load(pdf)) {
            return new PDFTextStripper().getText(document).replaceAll("\\s+", " ").trim();
        }
    }
}
