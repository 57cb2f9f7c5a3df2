/*
 * Binds the storage-permission bottom sheet. inflate reads bottom_dialog_permission without
 * attaching it and adds it to the parent when asked. bind then looks up the close icon, the two
 * text lines and the allow button by id, in that order. The first one not found ends the bind with
 * a NullPointerException naming its id; when all four are found, the holder's root is the sheet's
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the storage-permission sheet (layout bottom_dialog_permission).
 */
public final class PermissionDialogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvAllow;

    public PermissionDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose, @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView tvAllow) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvAllow = tvAllow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value the sheet root; the parent gets the view only through
        // addView below.
        View root = inflater.inflate(R.layout.bottom_dialog_permission, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDialogBinding bind(@NonNull View rootView) {
        // Lookups nest in the order ivClose, tv2, tv3, tvAllow, and id holds the last id tried. So
        // if tv3 is missing, the exception names tv3 and tvAllow is never searched.
        int id = R.id.ivClose;
        ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
        if (ivClose != null) {
            id = R.id.tv2;
            TextView tv2 = ViewBindings.findChildViewById(rootView, id);
            if (tv2 != null) {
                id = R.id.tv3;
                TextView tv3 = ViewBindings.findChildViewById(rootView, id);
                if (tv3 != null) {
                    id = R.id.tvAllow;
                    TextView tvAllow = ViewBindings.findChildViewById(rootView, id);
                    if (tvAllow != null) {
                        // The cast needs the layout root to be a ConstraintLayout.
                        return new PermissionDialogBinding((ConstraintLayout) rootView, ivClose, tv2, tv3, tvAllow);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
