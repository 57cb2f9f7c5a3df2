package util;

/**
 * String building shared by several callers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends value, then suffix, to the builder and returns the whole text. */
    public static String concat(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }

    /** Whether the text is null or empty. */
    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /** Whether the text has at least one character that is not white space. */
    public static boolean hasLength(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
