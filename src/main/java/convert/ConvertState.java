package convert;

import model.ToolType;

/**
 * The tool kinds (ToolFile.type, see {@link ToolType}) by name, as R8 left them for an unboxed
 * enum: the int is ordinal + 1, 0 stands for null.
 */
public final class ConvertState {
    private static final String[] NAMES = {"CONVERT_FILE_TO_PDF", "CONVERT_PDF_TO_WORD", "COMPRESS_PDF",
            "CONVERT_PDF_TO_IMAGE", "CONVERT_PDF_TO_TXT", "CONVERT_ZIP_FILE", "MERGE_PDF", "SPLIT_PDF", "MORE_TOOL"};

    private ConvertState() {
    }

    /** Every tool type, in order. */
    public static int[] values() {
        return ToolType._values();
    }

    /** The name, or "null" for 0 (as a null enum prints). */
    public static String labelOf(int type) {
        return type == 0 ? "null" : nameOf(type);
    }

    public static String nameOf(int type) {
        if (type == 0) {
            throw null;
        }
        return NAMES[type - 1];
    }

    /** The type of a name written by nameOf; an unknown name throws as Enum.valueOf does. */
    public static int fromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant " + name);
    }
}
