package filter;

/**
 * What the document lists are sorted by, as the int Filter.type holds (R8 unboxed enum):
 * 1 TIME (creation time), 2 NAME, 3 FAVORITE_TIME.
 */
public final class DocKind {
    public static final int TIME = 1;
    public static final int NAME = 2;
    public static final int FAVORITE_TIME = 3;
    private static final String[] NAMES = {"TIME", "NAME", "FAVORITE_TIME"};

    private DocKind() {
    }

    /** The name, or "null" for 0 (as a null enum prints). */
    public static String nameOrNull(int value) {
        return value == 0 ? "null" : toName(value);
    }

    public static String toName(int value) {
        if (value == 0) {
            throw null;
        }
        return NAMES[value - 1];
    }

    /** The value of a name written by toName; an unknown name throws as Enum.valueOf does. */
    public static int fromName(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        for (int i = 0; i < NAMES.length; i++) {
            if (NAMES[i].equals(name)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException("No enum constant filter.DocKind." + name);
    }
}
