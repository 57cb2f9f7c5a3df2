package utils;

/**
 * Arithmetic helpers of the editor's controls.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** (value - origin) scaled, then offset: maps a span onto another, e.g. a touch fraction onto a slider's range. */
    public static float scaleAndOffset(float value, float origin, float scale, float offset) {
        return (value - origin) * scale + offset;
    }
}
