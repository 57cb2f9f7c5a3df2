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
}
