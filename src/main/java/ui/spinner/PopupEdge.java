/*
 * Four popup edges, each with a code equal to its ordinal.
 */
package ui.spinner;

public enum PopupEdge {
    START(0),
    TOP(1),
    END(2),
    BOTTOM(3);

    public final int code;

    private PopupEdge(int code) {
        this.code = code;
    }
}
