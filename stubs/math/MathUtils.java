// Stand-in for an obfuscated arithmetic helper of an outside library (not served) that R8 merged into ui.theme.UiHelper.
package math;

public final class MathUtils {
    private MathUtils() {}

    /** {@code (a - b) * f + c}: with b == c, the value f of the way from c to a. */
    public static float lerp(float a, float b, float f, float c) {
        return (a - b) * f + c;
    }
}
