/*
 * Binds the views of the fragment_multi_image layout to typed fields. inflate builds the tree from
 * the layout resource and passes its root to bind. bind checks nine required ids in a fixed order
 * and either constructs the binding or throws naming the first missing id. Two of those views are
 * required but not kept as fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_multi_image.
 */
public final class FragmentMultiImageBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given view to ConstraintLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * The RecyclerView under id rcvFeature; its adapter and layout manager are not set here.
     */
    @NonNull
    public final RecyclerView rcvFeature;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvTitleScreen;

    public FragmentMultiImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvFeature, @NonNull TextView tvSave, @NonNull TextView tvSelectAll, @NonNull TextView tvShare, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.layoutTitle = layoutTitle;
        this.rcvFeature = rcvFeature;
        this.tvSave = tvSave;
        this.tvSelectAll = tvSelectAll;
        this.tvShare = tvShare;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so no container layout parameters are applied and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMultiImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. The parent is used only for layout parameters until
        // the optional addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_multi_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMultiImageBinding bind(@NonNull View rootView) {
        int id;
        // Setting id before each lookup lets a break leave it naming the failed view. With both
        // tvSave and tvShare missing, the error names tvSave because it is checked first.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // btnSelectFile, and tvHint further down, are only checked for presence. bind fails
            // without them, but the binding exposes no field for either.
            id = R.id.btnSelectFile;
            LinearLayout v_btnSelectFile = ViewBindings.findChildViewById(rootView, id);
            if (v_btnSelectFile == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rcvFeature;
            RecyclerView rcvFeature = ViewBindings.findChildViewById(rootView, id);
            if (rcvFeature == null) {
                break missingId;
            }

            id = R.id.tvHint;
            TextView v_tvHint = ViewBindings.findChildViewById(rootView, id);
            if (v_tvHint == null) {
                break missingId;
            }

            id = R.id.tvSave;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tvSelectAll;
            TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tvShare;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            // All nine lookups succeeded. Arguments follow the constructor's parameter order, and
            // the two views that were only checked are left out.
            return new FragmentMultiImageBinding((ConstraintLayout) rootView, btnBack, layoutTitle, rcvFeature, tvSave, tvSelectAll, tvShare, tvTitleScreen);
        }
        // id still holds the lookup that returned null, which getResourceName turns into its full
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
