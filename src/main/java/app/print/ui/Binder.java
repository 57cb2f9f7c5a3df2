/*
 * Callback that receives an OptionsBottomSheet through its single bind method.
 */
package app.print.ui;

public interface Binder {
    void bind(OptionsBottomSheet sheet);
}
