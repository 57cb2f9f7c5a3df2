/*
 * Runs as a one-argument function with a password check result for a file given by a URI string.
 * True shows a toast and keeps the dialog open. False passes the uri to the dialog's callback,
 * hides the keyboard and dismisses. No password is stored anywhere.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.binding.PasswordBinding;
import com.artifex.sonui.editor.Utilities;
import com.torvozo.pdfreader.pdfviewer.R;

public final class UriPasswordCheckCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PasswordDialog dialog;
    public final String uri;

    public UriPasswordCheckCallback(PasswordDialog dialog, String uri) {
        super(1);
        this.dialog = dialog;
        this.uri = uri;
    }

    @Override
    public final Object invoke(Object obj) {

                   boolean isPasswordError = ((Boolean) obj).booleanValue();
                   // Set before branching, so the flag holds the latest result either way.
                   dialog.passwordIncorrect = isPasswordError;
                   if (isPasswordError) {
                       androidx.fragment.app.FragmentUi.showToast(R.string.password_incorrect, dialog);
                       return kotlin.Unit.INSTANCE;
                   }

                   PasswordDialog.Callback callback = dialog.callback;
                   // Without a callback the dialog still closes and the uri goes nowhere.
                   if (callback != null) {
                       callback.onPasswordOkUri(uri);

                   }

                   // The keyboard is hidden before dismiss() runs.
                   Activity activity = dialog.requireActivity();
                   EditText text = ((PasswordBinding) dialog.getBinding()).passwordField;
                   Utilities.hideKeyboard(activity,(View)text);
                   dialog.dismiss();

                       return kotlin.Unit.INSTANCE;

               }
}
