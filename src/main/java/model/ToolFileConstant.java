package model;

/**
 * The conversion kinds ConvertFileJob saves results for, as ToolFile.type values, by what its
 * branches do: TO_PDF weighs the result against the original and shows the compress result, so it
 * is the compress tool; IMAGE_TO_PDF saves a new PDF under its source's name, as file-to-PDF
 * does; TO_WORD and TO_TEXT are the PDF-to-Word and PDF-to-text tools. To-Excel has no tool in
 * ToolCatalog and takes the next free value after ToolType's 1 to 9.
 */
public final class ToolFileConstant {
    public static final int TO_PDF = ToolType.COMPRESS_PDF;
    public static final int TO_WORD = ToolType.CONVERT_PDF_TO_WORD;
    public static final int TO_TEXT = ToolType.CONVERT_PDF_TO_TXT;
    public static final int IMAGE_TO_PDF = ToolType.CONVERT_FILE_TO_PDF;
    public static final int TO_EXCEL = 10;

    private ToolFileConstant() {
    }

    /** The kind's name as analytics events carry it (TO_PDF ...); other tool types by their ToolType name. */
    public static String nameOf(int type) {
        if (type == TO_PDF) return "TO_PDF";
        if (type == TO_WORD) return "TO_WORD";
        if (type == TO_TEXT) return "TO_TEXT";
        if (type == IMAGE_TO_PDF) return "IMAGE_TO_PDF";
        if (type == TO_EXCEL) return "TO_EXCEL";
        return convert.ConvertState.labelOf(type);
    }
}
