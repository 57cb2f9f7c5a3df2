/*
 * Callback with a single no-argument method, onDismissed, returning nothing.
 */
package app.dialog;

public interface DismissCallback {
    void onDismissed();
}
