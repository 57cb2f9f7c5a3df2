package filter;

/** Sort direction of the document lists, as the int Filter.sort holds (R8 unboxed enum): 1 ASCENDING, 2 DESCENDING. */
public final class SortMode {
    public static final int ASCENDING = 1;
    public static final int DESCENDING = 2;
    private static final String[] NAMES = {"ASCENDING", "DESCENDING"};

    private SortMode() {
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
        throw new IllegalArgumentException("No enum constant filter.SortMode." + name);
    }
}
