package util;

/**
 * Helpers for enums that R8 unboxed to ints: a value is its ordinal + 1, and 0 stands for null.
 * Used from util., enums., app.enums. and e1. callers alike.
 */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    /** The ordinal of the unboxed value; 0 (null) throws as a call on null would. */
    public static int ordinal(int value) {
        if (value == 0) {
            throw null;
        }
        return value - 1;
    }

    public static int ordinalOf(int value) {
        return ordinal(value);
    }

    public static int toIndex(int value) {
        return ordinal(value);
    }

    /** The hash an unboxed value stands for in a data class's hashCode. */
    public static int hashOf(int value) {
        return ordinal(value);
    }

    /** All count values of an enum, in order: 1 .. count. */
    public static int[] values(int count) {
        int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
