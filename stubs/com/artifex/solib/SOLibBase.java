// Stand-in for the Artifex SmartOffice SDK's library base (the SDK is not served): opens documents as plain SODoc objects, tells document kinds from the file name, lists a PDF's outline (pdfbox-android) and offers a short list of common spreadsheet functions (which the stand-in does not compute).
package com.artifex.solib;

import android.app.Activity;
import android.content.Context;

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;
import com.tom_roush.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineNode;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class SOLibBase {
    /** The activity the library was first set up with. */
    public static Activity activityModule;

    protected static void initActivity(Activity activity) {
        activityModule = activity;
    }

    public abstract SOBitmap createBitmap(int width, int height);

    public abstract SODoc openDocument(String path, ErrorCallback errorCallback, Context context);

    private static boolean hasOne(String path, String... extensions) {
        for (String e : extensions) if (FileUtils.hasExtension(path, e)) return true;
        return false;
    }

    public static boolean isXlsFile(Activity activity, String path) { return hasOne(path, "xls", "xlsx", "csv"); }
    public static boolean isPptFile(Activity activity, String path) { return hasOne(path, "ppt", "pptx"); }
    public static boolean isPdfFile(Activity activity, String path) { return hasOne(path, "pdf"); }
    public static boolean isDocFile(Activity activity, String path) { return hasOne(path, "doc", "docx", "txt", "rtf", "odt"); }

    /** Told each entry of a document's table of contents, parents before their children (key 0: no parent). */
    public interface EnumerateTocListener {
        void nextTocEntry(int key, int parentKey, int page, String title, String url, float x, float y);
    }

    /** The library of the app (the document engine). */
    public static SOLibBase getInstance(Activity activity) {
        if (activityModule == null) initActivity(activity);
        return k_2.a(activity, null);
    }

    private static final Map<String, String[]> FORMULAE = new LinkedHashMap<>();

    static {
        FORMULAE.put("Math", new String[]{"SUM(number1, number2, ...)|Adds its arguments",
                "PRODUCT(number1, number2, ...)|Multiplies its arguments", "ROUND(number, digits)|Rounds a number to the digits given",
                "ABS(number)|The number without its sign"});
        FORMULAE.put("Statistical", new String[]{"AVERAGE(number1, number2, ...)|The mean of its arguments",
                "COUNT(value1, value2, ...)|How many of its arguments are numbers", "MAX(number1, number2, ...)|The largest argument",
                "MIN(number1, number2, ...)|The smallest argument"});
        FORMULAE.put("Text", new String[]{"CONCATENATE(text1, text2, ...)|Joins its arguments into one text",
                "LEN(text)|The number of characters in a text", "UPPER(text)|The text in capitals"});
    }

    /** The categories of spreadsheet functions. */
    public String[] getFormulaeCategories() {
        return FORMULAE.keySet().toArray(new String[0]);
    }

    /** The functions of a category, each "call|description". */
    public String[] getFormulae(String category) {
        String[] formulae = FORMULAE.get(category);
        return formulae == null ? new String[0] : formulae;
    }

    /** Lists the outline of a PDF (its bookmarks) to the listener; other documents have none here. */
    public static void enumerateToc(SODoc doc, EnumerateTocListener listener) {
        if (doc == null || !FileUtils.hasExtension(doc.getPath(), "pdf")) return;
        if (activityModule != null) PDFBoxResourceLoader.init(activityModule.getApplicationContext());
        try (PDDocument pdf = PDDocument.load(new File(doc.getPath()))) {
            if (pdf.getDocumentCatalog().getDocumentOutline() != null)
                enumerate(pdf, pdf.getDocumentCatalog().getDocumentOutline(), 0, new int[]{0}, listener);
        } catch (IOException e) {
            // an outline that can't be read lists nothing
        }
    }

    private static void enumerate(PDDocument pdf, PDOutlineNode node, int parentKey, int[] lastKey, EnumerateTocListener listener) throws IOException {
        for (PDOutlineItem item : node.children()) {
            int key = ++lastKey[0];
            com.tom_roush.pdfbox.pdmodel.PDPage page = item.findDestinationPage(pdf);
            listener.nextTocEntry(key, parentKey, page == null ? -1 : pdf.getPages().indexOf(page), item.getTitle(), null, 0, 0);
            enumerate(pdf, item, key, lastKey, listener);
        }
    }
}
