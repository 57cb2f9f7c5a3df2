package model;

/**
 * Kinds of tool, as the int held in ToolFile.type (1 to 9, in the order of ToolCatalog).
 */
public final class ToolType {
    public static final int CONVERT_FILE_TO_PDF = 1;
    public static final int CONVERT_PDF_TO_WORD = 2;
    public static final int COMPRESS_PDF = 3;
    public static final int CONVERT_PDF_TO_IMAGE = 4;
    public static final int CONVERT_PDF_TO_TXT = 5;
    public static final int CONVERT_ZIP_FILE = 6;
    public static final int MERGE_PDF = 7;
    public static final int SPLIT_PDF = 8;
    public static final int MORE_TOOL = 9;

    private ToolType() {
    }

    /** Every type, in order. */
    public static int[] _values() {
        return new int[]{CONVERT_FILE_TO_PDF, CONVERT_PDF_TO_WORD, COMPRESS_PDF, CONVERT_PDF_TO_IMAGE,
                CONVERT_PDF_TO_TXT, CONVERT_ZIP_FILE, MERGE_PDF, SPLIT_PDF, MORE_TOOL};
    }
}
