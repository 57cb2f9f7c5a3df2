package format;

/** File-name helper of the explorer's copy action. */
public final class SortMode {
    private SortMode() {}

    /** The name followed by the separator and the extension, e.g. ("report", ".", "docx") gives "report.docx". */
    public static String withExtension(String name, String separator, String extension) {
        return name + separator + extension;
    }
}
