/*
 * Binds the views of the fragment_dialog_save_snap layout to typed fields, among them an EditText
 * for the name, a path text, an error text, and cancel, discard and ok texts. inflate turns the
 * layout into a view tree, and bind resolves thirteen ids against it in a fixed order, keeping
 * nine of them as fields. The first id with no matching descendant aborts binding with a
 * NullPointerException that names it. A binding therefore either holds every listed view or is
 * never created.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_dialog_save_snap.
 */
public final class RenameDialogBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final View column;

    @NonNull
    public final View column1;

    @NonNull
    public final TextView tevError;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvDiscard;

    /**
     * bind assigns its lookup to an EditText variable, so a view of another type under tvName
     * fails there with ClassCastException.
     */
    @NonNull
    public final EditText tvName;

    @NonNull
    public final TextView tvNamePath;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final View view1;

    public RenameDialogBinding(@NonNull FrameLayout rootView, @NonNull View column, @NonNull View column1, @NonNull TextView tevError, @NonNull TextView tvCancel, @NonNull TextView tvDiscard, @NonNull EditText tvName, @NonNull TextView tvNamePath, @NonNull TextView tvOk, @NonNull View view1) {
        this.rootView = rootView;
        this.column = column;
        this.column1 = column1;
        this.tevError = tevError;
        this.tvCancel = tvCancel;
        this.tvDiscard = tvDiscard;
        this.tvName = tvName;
        this.tvNamePath = tvNamePath;
        this.tvOk = tvOk;
        this.view1 = view1;
    }

    /**
     * Returns rootView itself, narrowed to FrameLayout.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating detached: no parent, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RenameDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches. parent only shapes the root's layout params, and the
        // addView below attaches when asked, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.fragment_dialog_save_snap, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RenameDialogBinding bind(@NonNull View rootView) {
        int id;
        // On any failed lookup, break leaves this block with id naming the missing view. The
        // return at the end of the block is reached only when all thirteen lookups succeed.
        missingId: {
            id = R.id.column;
            View column = ViewBindings.findChildViewById(rootView, id);
            if (column == null) {
                break missingId;
            }

            id = R.id.column1;
            View column1 = ViewBindings.findChildViewById(rootView, id);
            if (column1 == null) {
                break missingId;
            }

            // guideline1, lnGroup2, tv_title and tvContent are looked up only to require them.
            // Their results are dropped, yet the absence of any of them still makes bind throw.
            id = R.id.guideline1;
            Guideline v_guideline1 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline1 == null) {
                break missingId;
            }

            id = R.id.lnGroup2;
            LinearLayout v_lnGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (v_lnGroup2 == null) {
                break missingId;
            }

            id = R.id.tev_error;
            TextView tevError = ViewBindings.findChildViewById(rootView, id);
            if (tevError == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView v_tv_title = ViewBindings.findChildViewById(rootView, id);
            if (v_tv_title == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView v_tvContent = ViewBindings.findChildViewById(rootView, id);
            if (v_tvContent == null) {
                break missingId;
            }

            id = R.id.tvDiscard;
            TextView tvDiscard = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscard == null) {
                break missingId;
            }

            id = R.id.tvName;
            EditText tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNamePath;
            TextView tvNamePath = ViewBindings.findChildViewById(rootView, id);
            if (tvNamePath == null) {
                break missingId;
            }

            id = R.id.tvOk;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.view1;
            View view1 = ViewBindings.findChildViewById(rootView, id);
            if (view1 == null) {
                break missingId;
            }

            return new RenameDialogBinding((FrameLayout) rootView, column, column1, tevError, tvCancel, tvDiscard, tvName, tvNamePath, tvOk, view1);
        }
        // getResourceName expands the int id into the package:type/name string used in the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
