package mathutils;

/** Small arithmetic helper of the animation easings. */
public final class MathUtils {
    private MathUtils() {}

    /** {@code a - (t - c) * b}; e.g. easeOutQuart is subtractMultiplyAdd(1, t, (t-1)^3, 1) = 1 - (t-1)^4. */
    public static float subtractMultiplyAdd(float a, float t, float b, float c) {
        return a - (t - c) * b;
    }
}
