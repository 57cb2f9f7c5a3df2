/*
 * Callback with one method that receives a RemoveAdsDialog instance.
 */
package app.dialog;

public interface DialogClosedCallback {
    void onDialogClosed(RemoveAdsDialog removeAdsDialog);
}
