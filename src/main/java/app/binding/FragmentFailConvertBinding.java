/*
 * Binds the views of the fragment_fail_convert layout. inflate builds the tree and passes its root
 * to bind, which checks each required id in turn and either returns a binding or throws naming the
 * first missing id. Only the root, btnClose and tv1 are kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_fail_convert.
 */
public final class FragmentFailConvertBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    /**
     * The close control. The view under id btnClose must be a ShadowLayout, or the assignment in
     * bind fails with a ClassCastException.
     */
    @NonNull
    public final ShadowLayout btnClose;

    @NonNull
    public final TextView tv1;

    public FragmentFailConvertBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnClose, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentFailConvertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFailConvertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_fail_convert, parent, false);
        // Attaching by hand needs a non-null parent; a null parent with attachToParent true makes
        // addView throw.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFailConvertBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnClose;
            ShadowLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // cslFail and the next lookup, ivFail, are only checked for presence. bind rejects a
            // layout that lacks either of them, yet the binding keeps no reference to them.
            id = R.id.cslFail;
            ConstraintLayout v_cslFail = ViewBindings.findChildViewById(rootView, id);
            if (v_cslFail == null) {
                break missingId;
            }

            id = R.id.ivFail;
            ImageView v_ivFail = ViewBindings.findChildViewById(rootView, id);
            if (v_ivFail == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // The cast requires a FrameLayout root, which matches the type getRoot returns.
            return new FragmentFailConvertBinding((FrameLayout) rootView, btnClose, tv1);
        }
        // id still holds whichever lookup came up empty, so the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
