package model;

/**
 * The conversion kinds ConvertFileJob saves results for, as ToolFile.type values. The three that
 * the tool list holds are its ToolType kinds; image-to-PDF and to-Excel have no tool in
 * ToolCatalog yet and take the next free values after ToolType's 1 to 9.
 */
public final class ToolFileConstant {
    public static final int TO_PDF = ToolType.CONVERT_FILE_TO_PDF;
    public static final int TO_WORD = ToolType.CONVERT_PDF_TO_WORD;
    public static final int TO_TEXT = ToolType.CONVERT_PDF_TO_TXT;
    public static final int IMAGE_TO_PDF = 10;
    public static final int TO_EXCEL = 11;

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
