/*
 * Locates the four required children of the rename dialog layout and binds them together with the
 * root. bind checks edt_name, tev_error, tvApply and tvCancel in that order and throws for the
 * first one absent. The root must be a FrameLayout and is stored twice.
 */
package binding;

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
 * Views of layout dialog_file_rename.
 */
public final class DialogFileRenameBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * Not looked up by id: bind passes the root itself here, so layoutRoot and rootView are the
     * same object and changes to one show in the other.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final TextView tevError;

    @NonNull
    public final TextView tvApply;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final AppCompatEditText edtName;

    public DialogFileRenameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout layoutRoot, @NonNull TextView tevError, @NonNull TextView tvApply, @NonNull TextView tvCancel, @NonNull AppCompatEditText edtName) {
        this.rootView = rootView;
        this.layoutRoot = layoutRoot;
        this.tevError = tevError;
        this.tvApply = tvApply;
        this.tvCancel = tvCancel;
        this.edtName = edtName;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogFileRenameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes layout parameters here; the view joins it only when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_file_rename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFileRenameBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // edt_name is checked first, so a layout missing both it and tvApply reports edt_name.
            id = R.id.edt_name;
            AppCompatEditText edtName = ViewBindings.findChildViewById(rootView, id);
            if (edtName == null) {
                break missingId;
            }

            id = R.id.tev_error;
            TextView tevError = ViewBindings.findChildViewById(rootView, id);
            if (tevError == null) {
                break missingId;
            }

            id = R.id.tvApply;
            TextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            // The single cast result fills both rootView and layoutRoot; a root of another class
            // throws ClassCastException instead of the missing-id message.
            return new DialogFileRenameBinding((FrameLayout) rootView, (FrameLayout) rootView, tevError, tvApply, tvCancel, edtName);
        }
        // Reached only after a break, with id still naming the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
