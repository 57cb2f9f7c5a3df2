// Stand-in for the help-center SDK (not served): its string helpers.
package util;

public final class Strings {
    private Strings() {
    }

    public static boolean isNotEmpty(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
