/*
 * Binds the views of the file-password dialog layout. inflate reads the layout without attaching
 * it, adds it to the parent when asked, then hands the root to bind, which looks up each required
 * child by id and builds the holder. A missing child stops the bind with a NullPointerException
 * naming that id, so the layout and this class must change together.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_file_password.
 */
public final class PasswordBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final AppCompatEditText passwordField;

    /**
     * bind passes the same root view for both rootView and layoutRoot.
     */
    public PasswordBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot, @NonNull TextView cancelButton, @NonNull TextView okButton, @NonNull AppCompatEditText passwordField) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.cancelButton = cancelButton;
        this.okButton = okButton;
        this.passwordField = passwordField;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the returned view the layout root rather than the parent; attaching is done
        // by addView below, only when asked.
        View root = inflater.inflate(R.layout.dialog_file_password, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PasswordBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id on the first view not found,
        // and the message below names it.
        missingId: {
            id = R.id.btnCancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView okButton = ViewBindings.findChildViewById(rootView, id);
            if (okButton == null) {
                break missingId;
            }

            id = R.id.edt_name;
            AppCompatEditText passwordField = ViewBindings.findChildViewById(rootView, id);
            if (passwordField == null) {
                break missingId;
            }

            // tev_error gets no field, yet if it is absent the bind still fails.
            id = R.id.tev_error;
            TextView v_tev_error = ViewBindings.findChildViewById(rootView, id);
            if (v_tev_error == null) {
                break missingId;
            }

            // The casts need the layout root to be a FrameLayout; another root type throws
            // ClassCastException.
            return new PasswordBinding((FrameLayout) rootView, (FrameLayout) rootView, cancelButton, okButton, passwordField);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
