/*
 * Builds the fixed ToolFile entries once in the static initializer and groups the same instances
 * into three lists: every tool except the More entry, a four-item shortcut row, and merge plus
 * split. Each entry carries an icon, a title string, a type code and an optional second drawable.
 * The type codes run from 1 to 9 with no repeats.
 */
package model.pdftools;

import kotlin.collections.CollectionsKt;

import model.ToolFile;

import com.torvozo.pdfreader.pdfviewer.R;

import java.util.ArrayList;

public final class ToolCatalog {

    public static final ToolFile mergeTool;

    public static final ToolFile splitTool;

    public static final ToolFile compressTool;

    public static final ToolFile fileToPdfTool;

    public static final ToolFile pdfToTextTool;

    public static final ToolFile pdfToWordTool;

    public static final ToolFile pdfToImageTool;

    /**
     * Eight tools, in the order merge, split, compress, file-to-PDF, PDF-to-text, PDF-to-Word,
     * PDF-to-image, zip; the zip tool has no public field and can be reached only through this
     * list.
     */
    public static final ArrayList<ToolFile> allTools;

    /**
     * Ends with the More entry (type 9), which appears in no other list.
     */
    public static final ArrayList<ToolFile> shortcutTools;

    public static final ArrayList<ToolFile> mergeSplitTools;

    static {
        Integer iconRes = R.drawable.ic_tool_pdf_to_image;
        // The PDF-to-image and zip entries pass null as the fourth argument, where every other
        // entry passes a drawable.
        pdfToImageTool = new ToolFile(iconRes, R.string.pdf_to_image, 4, null);
        pdfToWordTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_pdf_to_word), R.string.pdf_to_word, 2, Integer.valueOf(R.drawable.ic_main_pdf_to_word));
        fileToPdfTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_file_to_pdf), R.string.convert_to_pdf, 1, Integer.valueOf(R.drawable.ic_main_file_to_pdf));
        pdfToTextTool = new ToolFile(Integer.valueOf(R.drawable.ic_file_txt), R.string.pdf_to_text, 5, Integer.valueOf(R.drawable.ic_file_txt));
        compressTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_compress), R.string.pdf_compress, 3, Integer.valueOf(R.drawable.ic_main_compress));
        mergeTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_merge), R.string.merge_pdf, 7, Integer.valueOf(R.drawable.ic_main_merge));
        splitTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_split), R.string.pdf_split, 8, Integer.valueOf(R.drawable.ic_main_split));
        ToolFile moreTool = new ToolFile(Integer.valueOf(R.drawable.ic_main_more), R.string.more, 9, Integer.valueOf(R.drawable.ic_main_more));
        ToolFile zipTool = new ToolFile(Integer.valueOf(R.drawable.ic_tool_zip), R.string.zip_makers, 6, null);
        allTools = CollectionsKt.arrayListOf(new ToolFile[]{mergeTool, splitTool, compressTool, fileToPdfTool, pdfToTextTool, pdfToWordTool, pdfToImageTool, zipTool});
        shortcutTools = CollectionsKt.arrayListOf(new ToolFile[]{mergeTool, pdfToWordTool, compressTool, moreTool});
        mergeSplitTools = CollectionsKt.arrayListOf(new ToolFile[]{mergeTool, splitTool});
    }
}
