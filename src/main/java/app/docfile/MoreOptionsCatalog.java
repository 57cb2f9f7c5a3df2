/*
 * Defines the entries of the per-file action menus as Option objects, each with an icon, a label
 * string and an action number, and groups them into four lists. The eight options are built once
 * in the static block and shared between lists: convertOptions reuses the convert object from
 * pdfToolOptions, and the share, rename, information and delete objects appear in both
 * pdfFileOptions and fileOptions.
 */
package app.docfile;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;

import model.Option;

import kotlin.collections.CollectionsKt;

public final class MoreOptionsCatalog {
    /** Option.type of each entry below. */
    public static final int MERGE = 1;
    public static final int SPLIT = 2;
    public static final int CONVERT = 3;
    public static final int PRINT = 4;
    public static final int SHARE = 5;
    public static final int RENAME = 6;
    public static final int SHOW_FILE_INFORMATION = 7;
    public static final int DELETE = 8;

    public static final ArrayList<Option> pdfToolOptions;
    public static final ArrayList<Option> convertOptions;
    public static final ArrayList<Option> pdfFileOptions;
    public static final ArrayList<Option> fileOptions;

    static {
        Option option = new Option(R.drawable.ic_file_more_option_merge, R.string.pdf_merger, 1, 0, 0, 24);
        Option option2 = new Option(R.drawable.ic_file_more_option_split, R.string.pdf_split, 2, 0, 0, 24);
        // Only convert is given a non-zero fourth resource (ic_remove_ads), and only print a
        // non-zero fifth one, the information icon.
        Option option3 = new Option(R.drawable.ic_file_more_option_convert, R.string.convert, 3, R.drawable.ic_remove_ads, 0, 16);
        Option option4 = new Option(R.drawable.ic_file_more_option_print, R.string.print, 4, 0, R.drawable.ic_file_more_option_information, 8);
        Option option5 = new Option(R.drawable.ic_file_more_option_share, R.string.share_document, 5, 0, 0, 24);
        Option option6 = new Option(R.drawable.ic_file_more_option_rename, R.string.rename, 6, 0, 0, 24);
        Option option7 = new Option(R.drawable.ic_file_more_option_information, R.string.infomation, 7, 0, 0, 24);
        Option option8 = new Option(R.drawable.ic_file_more_option_delete, R.string.btn_delete, 8, 0, 0, 24);
        // PDF tools are merge, split and convert, in that order.
        pdfToolOptions = CollectionsKt.arrayListOf(new Option[]{option, option2, option3});
        convertOptions = CollectionsKt.arrayListOf(new Option[]{option3});
        // pdfFileOptions differs from fileOptions only by the print entry at its front.
        pdfFileOptions = CollectionsKt.arrayListOf(new Option[]{option4, option5, option6, option7, option8});
        fileOptions = CollectionsKt.arrayListOf(new Option[]{option5, option6, option7, option8});
    }
}
