/*
 * Four spinner animation choices, each with a styleIndex equal to its ordinal.
 */
package ui.spinner;

public enum AnimationStyle {
    DROPDOWN(0),
    FADE(1),
    BOUNCE(2),
    NORMAL(3);

    public final int styleIndex;

    AnimationStyle(int styleIndex) {
        this.styleIndex = styleIndex;
    }
}
