/*
 * Single no-argument callback method, onConfirm, for implementers to act on.
 */
package app.dialog;

public interface Callback {
    void onConfirm();
}
