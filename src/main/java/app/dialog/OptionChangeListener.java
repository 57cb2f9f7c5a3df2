/*
 * Single-method callback that receives the ViewOptionDialog it reports on.
 */
package app.dialog;

public interface OptionChangeListener {
    void onOptionChanged(ViewOptionDialog viewOptionDialog);
}
