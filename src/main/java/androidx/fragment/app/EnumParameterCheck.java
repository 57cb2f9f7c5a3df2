package androidx.fragment.app;

/** The null check of a parameter whose enum R8 unboxed to an int (0 stands for null). */
public final class EnumParameterCheck {
    private EnumParameterCheck() {
    }

    public static void checkNotNull(int value, String paramName) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
    }
}
