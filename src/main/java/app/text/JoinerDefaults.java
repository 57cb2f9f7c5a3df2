package app.text;

public final class JoinerDefaults {

    public static final int ZERO;

    static {
        // Because ZERO is assigned in the static block, it is not a compile-time constant.
        ZERO = 0;
        // null check on the comma separator
        String.valueOf(',').getClass();
    }
}
