/*
 * Defines the app's document categories as DocType constants. Each one pairs a numeric type id and
 * a list of file extensions with drawable, string and color resources for its icon, titles and
 * empty-state text. A static initializer builds them once when the class loads, and fileTypes
 * collects ten of them in a fixed order. SetRecentFileCoroutine2 scans fileTypes by extension to
 * choose a file's typeId and icon, so the extension lists and the membership of fileTypes decide
 * how a new file is classified.
 */
package app.docfile;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;

import model.DocType;

import kotlin.collections.CollectionsKt;

public final class FileTypeCatalog {
    /**
     * Set in its declaration, which runs before the static block, so allFiles already exists when
     * fileTypes is built from it.
     */
    public static final DocType allFiles = new DocType(0, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_file_all, R.string.all_file_title, R.string.main_see_all, R.color.main_color, R.string.title_no_all_file, null, 384);
    public static final DocType wordFiles;
    public static final DocType excelFiles;
    public static final DocType pdfFiles;
    public static final DocType pptFiles;
    public static final DocType textFiles;
    public static final DocType zipFiles;
    public static final ArrayList<DocType> fileTypes;
    /** The same list as fileTypes, under the name the Kotlin callers use. */
    public static final ArrayList<DocType> allTypes;

    static {
        // The favorite, tools, screenshot and recent categories have no public field and can be
        // reached only through fileTypes.
        DocType favoriteFiles = new DocType(7, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_file_favorite, R.string.type_favorite_title, R.string.type_favorite, R.color.main_color, R.string.title_no_favorite_file, null, 384);
        DocType tools = new DocType(8, CollectionsKt.arrayListOf(new String[]{""}), R.drawable.ic_main_tools, R.string.tools, R.string.tools, R.color.main_color, R.string.title_no_file_word, null, 384);
        wordFiles = new DocType(1, CollectionsKt.arrayListOf(new String[]{"doc", "docx", "dotx", "docb"}), R.drawable.ic_main_file_word, R.string.type_word_title, R.string.type_word, R.color.file_word, R.string.title_no_file_word, Integer.valueOf(R.drawable.ic_file_word), 768);
        excelFiles = new DocType(2, CollectionsKt.arrayListOf(new String[]{"xlsx", "xls", "csv", "xml"}), R.drawable.ic_main_file_excel, R.string.type_excel_title, R.string.type_excel, R.color.file_excel, R.string.title_no_file_excel, Integer.valueOf(R.drawable.ic_file_excel), 768);
        pdfFiles = new DocType(3, CollectionsKt.arrayListOf(new String[]{"pdf"}), R.drawable.ic_document_files_pdf, R.string.type_pdf_title, R.string.type_pdf, R.color.main_color, R.string.title_no_file_pdf, Integer.valueOf(R.drawable.ic_file_pdf), 768);
        pptFiles = new DocType(4, CollectionsKt.arrayListOf(new String[]{"pptx", "ppt"}), R.drawable.ic_main_file_power_point, R.string.type_pp_title, R.string.type_pp, R.color.file_pp, R.string.title_no_file_pp, Integer.valueOf(R.drawable.ic_file_pp), 768);
        textFiles = new DocType(5, CollectionsKt.arrayListOf(new String[]{"txt"}), R.drawable.ic_main_file_text, R.string.type_text_title, R.string.type_text, R.color.file_text, R.string.title_no_file_txt, Integer.valueOf(R.drawable.ic_file_txt), 768);
        // Id 6 is the one SetRecentFileCoroutine2 treats specially: a jpg or png file gets this id
        // and is then checked against DocFileProvider.screenshotPattern.
        DocType screenshotFiles = new DocType(6, CollectionsKt.arrayListOf(new String[]{"jpg", "png"}), R.drawable.ic_main_file_screenshots, R.string.type_screen_title, R.string.type_screen, R.color.main_color, R.string.title_no_file_screen, null, 896);
        // The "*" entry is compared as plain text by list contains, not as a wildcard, so it
        // matches only an extension that is literally "*".
        DocType recentFiles = new DocType(9, CollectionsKt.arrayListOf(new String[]{"*"}), R.drawable.ic_document_files_recent, R.string.recent_file_s, R.string.recent_file_s, R.color.main_color, R.string.title_no_file_screen, null, 896);
        // zipFiles, id 112, is left out of fileTypes, so any lookup that scans fileTypes never
        // gives a zip file this type.
        zipFiles = new DocType(112, CollectionsKt.arrayListOf(new String[]{"zip"}), R.drawable.ic_folder_zip, R.string.zip_files, R.string.zip_files, R.color.main_color, R.string.title_no_file_screen, Integer.valueOf(R.drawable.ic_folder_zip), 768);
        // fileTypes is a public mutable ArrayList, so an entry added or removed by any caller
        // changes what every reader of fileTypes and allTypes sees.
        fileTypes = CollectionsKt.arrayListOf(new DocType[]{allFiles, pdfFiles, wordFiles, excelFiles, pptFiles, textFiles, screenshotFiles, favoriteFiles, tools, recentFiles});
        allTypes = fileTypes;
    }
}
