/*
 * Runs as a one-argument Kotlin function with the result of a password check for a DocFile, where
 * true means the password was wrong. A wrong result records the flag on the dialog, shows a toast
 * and keeps the dialog open. Otherwise the typed password is stored on the file and on every entry
 * with the same path in DocFileProvider's pinnedFiles and docFiles lists. The dialog's callback
 * then gets the file, and the keyboard is hidden before the dialog closes.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.binding.PasswordBinding;
import app.docfile.DocFileProvider;
import com.artifex.sonui.editor.Utilities;
import com.torvozo.pdfreader.pdfviewer.R;
import java.util.ArrayList;
import java.util.Iterator;
import model.DocFile;

public final class PasswordCheckCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PasswordDialog dialog;
    public final DocFile docFile;

    public PasswordCheckCallback(PasswordDialog dialog, DocFile docFile) {
        super(1);
        this.dialog = dialog;
        this.docFile = docFile;
    }

    @Override
    public final Object invoke(Object obj) {

                // The argument must be a Boolean, or the cast throws ClassCastException.
                boolean isPasswordError = ((Boolean) obj).booleanValue();
                dialog.passwordIncorrect = isPasswordError;
                if (isPasswordError) {
                    androidx.fragment.app.FragmentUi.showToast(R.string.password_incorrect, dialog);
                    return kotlin.Unit.INSTANCE;
                }

                String password = String.valueOf(((PasswordBinding) dialog.getBinding()).passwordField.getText());
                DocFile docFile = this.docFile;
                // getClass() serves as a null check: a null docFile throws NullPointerException
                // here.
                docFile.getClass();
                docFile.password = password;
                ArrayList array1 = DocFileProvider.pinnedFiles;
                ArrayList matches = new ArrayList();


                // Matching is by path equality, so every copy of the same file in the list,
                // duplicates included, gets the password.
                for(Object element : array1) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((DocFile) element).path, docFile.path)) {
                        matches.add(element);
                    }
                }

                Iterator iterator = matches.iterator();

                while(iterator.hasNext()) {
                    DocFile it = (DocFile) iterator.next();
                    String newPassword = docFile.password;

                    it.getClass();
                    // A null password throws here before any assignment.
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(newPassword, "<set-?>");
                    it.password = newPassword;

                }

                // The same path match is repeated for the general file list.
                ArrayList array2 = DocFileProvider.docFiles;
                matches = new ArrayList();



                for(Object element : array2) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((DocFile) element).path, docFile.path)) {
                        matches.add(element);
                    }
                }

                iterator = matches.iterator();

                while(iterator.hasNext()) {
                    DocFile it = (DocFile) iterator.next();
                    String password2 = docFile.password;

                    it.getClass();
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(password2, "<set-?>");
                    it.password = password2;

                }

                // With no callback attached, the password is still stored and the dialog still
                // closes.
                PasswordDialog.Callback callback = dialog.callback;
                if (callback != null) {
                    callback.onPasswordOk(docFile);

                }

                // The keyboard is hidden using the field's token before dismiss() runs.
                Activity activity = dialog.requireActivity();
                EditText text = ((PasswordBinding) dialog.getBinding()).passwordField;
                Utilities.hideKeyboard(activity,(View)text);
                dialog.dismiss();

                    return kotlin.Unit.INSTANCE;

    }
}
