/*
 * Shows an alert dialog for editing an author name, prefilled with the given value and fully
 * selected. The edited text is delivered through a listener rather than returned. The update
 * button passes the current text to onOK, and the retain button calls onCancel. Both buttons hide
 * the keyboard and dismiss the dialog before invoking the listener. A null listener is allowed, in
 * which case the buttons only close the dialog.
 */
package com.artifex.sonui.editor;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;

/**
 * A dialog for entering the author name.
 *
 */
public class AuthorDialog {

    public interface AuthorDialogListener {
        void onOK(String author);
        void onCancel();
    }

    /**
     * Returns as soon as the dialog is shown; the outcome arrives later on a button press. Closing
     * it any other way calls neither listener method.
     */
    public static void show(final Activity appActivity, final AuthorDialogListener callback, String author) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(new ContextThemeWrapper(appActivity, R.style.sodk_editor_alert_dialog_style));
        LayoutInflater li = LayoutInflater.from(appActivity);
        final View layout = li.inflate(R.layout.sodk_editor_author_dialog, null);
        alert.setView(layout);
        alert.setTitle(appActivity.getResources().getString(R.string.sodk_editor_author_dialog_title));

        final SOEditText editText = (SOEditText) layout.findViewById(R.id.editTextDialogUserInput);
        editText.setText(author);
        // Selecting everything means the first keystroke replaces the existing name instead of
        // appending to it.
        editText.selectAll();

        alert.setPositiveButton(appActivity.getResources().getString(R.string.sodk_editor_update),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Utilities.hideKeyboard(appActivity);
                        dialog.dismiss();
                        if (callback != null) {
                            // Read at click time without trimming or checks, so an empty field
                            // yields an empty string.
                            String author = editText.getText().toString();
                            callback.onOK(author);
                        }
                    }
                }
        );

        alert.setNegativeButton(appActivity.getResources().getString(R.string.sodk_editor_retain),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        Utilities.hideKeyboard(appActivity);
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }
        );

        AlertDialog ad =  alert.create();
        ad.show();
    }
}
