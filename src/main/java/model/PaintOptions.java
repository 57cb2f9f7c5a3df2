/*
 * Holds the brush settings of a drawing stroke: an ARGB color, alpha, stroke width and an eraser
 * flag. All fields are public and mutable, and all take part in equals and hashCode.
 */
package model;

public final class PaintOptions {

    public int color;
    public float strokeWidth;
    public int alpha;
    public boolean isEraserOn;

    /**
     * The arguments run color, alpha, strokeWidth, eraser, which differs from the field order, so
     * positional calls must follow this signature.
     */
    public PaintOptions(int color, int alpha, float strokeWidth, boolean isEraserOn) {
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.alpha = alpha;
        this.isEraserOn = isEraserOn;
    }

    public PaintOptions(int color) {
        // Defaults are alpha 255, stroke width 8 and eraser off; the no-argument constructor
        // uses color -16777216, which is 0xFF000000 as an ARGB int.
        this(color, 255, 8.0f, false);
    }

    public PaintOptions() {
        this(-16777216);
    }

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PaintOptions)) return false;
        PaintOptions other2 = (PaintOptions) other;
        if (this.color != other2.color) return false;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, which
        // keeps equals consistent with Float.hashCode below.
        if (Float.compare(this.strokeWidth, other2.strokeWidth) != 0) return false;
        if (this.alpha != other2.alpha) return false;
        return this.isEraserOn == other2.isEraserOn;
    }

    public int hashCode() {
        return (((((Integer.hashCode(this.color) * 31) + Float.hashCode(this.strokeWidth)) * 31) + Integer.hashCode(this.alpha)) * 31) + (this.isEraserOn ? 1 : 0);
    }

    public String toString() {
        return "PaintOptions(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", alpha=" + this.alpha + ", isEraserOn=" + this.isEraserOn + ')';
    }

}
