/*
 * Holds typed references to the views of the fragment_loading_compress layout, whose root is a
 * FrameLayout. The inflate overloads build that tree and pass its root to bind, which checks every
 * required id in alphabetical order and throws a NullPointerException naming the first one
 * missing. Only nine views are kept, the root and eight children; ids such as cslCompress,
 * cslFail, ivPdfNew and tvUpgrade must be present but are discarded after the check.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.shadow.ShadowLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_loading_compress.
 */
public final class CompressLoadingBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the given view to FrameLayout to fill it, and getRoot returns
     * it with that narrowed type.
     */
    @NonNull
    public final FrameLayout rootView;

    /**
     * Typed as ShadowLayout, so bind requires the layout to declare that class, or a subclass of
     * it, under btnViewFile.
     */
    @NonNull
    public final ShadowLayout btnViewFile;

    @NonNull
    public final TextView name1;

    @NonNull
    public final TextView name2;

    @NonNull
    public final TextView size1;

    @NonNull
    public final TextView size2;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvPercentCompress;

    /**
     * Kept only as a plain View, so callers get nothing beyond View methods on it without a cast.
     */
    @NonNull
    public final View view2;

    /**
     * Six of the parameters, name1 through tvPercentCompress, are TextView, so bind must pass them
     * in exactly this order; a swap would compile and bind the wrong text.
     */
    public CompressLoadingBinding(@NonNull FrameLayout rootView, @NonNull ShadowLayout btnViewFile, @NonNull TextView name1, @NonNull TextView name2, @NonNull TextView size1, @NonNull TextView size2, @NonNull TextView tvCancel, @NonNull TextView tvPercentCompress, @NonNull View view2) {
        this.rootView = rootView;
        this.btnViewFile = btnViewFile;
        this.name1 = name1;
        this.name2 = name2;
        this.size1 = size1;
        this.size2 = size2;
        this.tvCancel = tvCancel;
        this.tvPercentCompress = tvPercentCompress;
        this.view2 = view2;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CompressLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null, since addView is called on it.
     */
    @NonNull
    public static CompressLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with false so that root is the FrameLayout itself rather than the
        // parent; a non-null parent still supplies layout params, and attaching is done by hand
        // just after.
        View root = inflater.inflate(R.layout.fragment_loading_compress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a FrameLayout at the root of a fragment_loading_compress tree, with
     * every id below present and of the declared type.
     */
    @NonNull
    public static CompressLoadingBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btnViewFile;
            ShadowLayout btnViewFile = ViewBindings.findChildViewById(rootView, id);
            if (btnViewFile == null) {
                break missingId;
            }

            // The first of several views that must exist but are not stored: cslCompress, cslFail
            // and cslGroupLoad each end bind with the missing-id exception if absent.
            id = R.id.cslCompress;
            ConstraintLayout v_cslCompress = ViewBindings.findChildViewById(rootView, id);
            if (v_cslCompress == null) {
                break missingId;
            }

            id = R.id.cslFail;
            ConstraintLayout v_cslFail = ViewBindings.findChildViewById(rootView, id);
            if (v_cslFail == null) {
                break missingId;
            }

            id = R.id.cslGroupLoad;
            ConstraintLayout v_cslGroupLoad = ViewBindings.findChildViewById(rootView, id);
            if (v_cslGroupLoad == null) {
                break missingId;
            }

            // Even a Guideline, which has no field here, is required; a layout without guideline6
            // makes bind throw.
            id = R.id.guideline6;
            Guideline v_guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline6 == null) {
                break missingId;
            }

            id = R.id.imageView3;
            ImageView v_imageView3 = ViewBindings.findChildViewById(rootView, id);
            if (v_imageView3 == null) {
                break missingId;
            }

            id = R.id.ivFail;
            ImageView v_ivFail = ViewBindings.findChildViewById(rootView, id);
            if (v_ivFail == null) {
                break missingId;
            }

            id = R.id.ivPdfNew;
            RoundedImageView v_ivPdfNew = ViewBindings.findChildViewById(rootView, id);
            if (v_ivPdfNew == null) {
                break missingId;
            }

            id = R.id.ivPdfOld;
            RoundedImageView v_ivPdfOld = ViewBindings.findChildViewById(rootView, id);
            if (v_ivPdfOld == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout v_linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (v_linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout2;
            LinearLayout v_linearLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (v_linearLayout2 == null) {
                break missingId;
            }

            id = R.id.name1;
            TextView name1 = ViewBindings.findChildViewById(rootView, id);
            if (name1 == null) {
                break missingId;
            }

            id = R.id.name2;
            TextView name2 = ViewBindings.findChildViewById(rootView, id);
            if (name2 == null) {
                break missingId;
            }

            id = R.id.size1;
            TextView size1 = ViewBindings.findChildViewById(rootView, id);
            if (size1 == null) {
                break missingId;
            }

            id = R.id.size2;
            TextView size2 = ViewBindings.findChildViewById(rootView, id);
            if (size2 == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvPercentCompress;
            TextView tvPercentCompress = ViewBindings.findChildViewById(rootView, id);
            if (tvPercentCompress == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView v_tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (v_tvUpgrade == null) {
                break missingId;
            }

            id = R.id.view2;
            View view2 = ViewBindings.findChildViewById(rootView, id);
            if (view2 == null) {
                break missingId;
            }

            // Runs only after every lookup succeeded; the cast throws ClassCastException if the
            // root is not a FrameLayout.
            return new CompressLoadingBinding((FrameLayout) rootView, btnViewFile, name1, name2, size1, size2, tvCancel, tvPercentCompress, view2);
        }
        // Converts the id left from the failed lookup into its full resource name, for example one
        // ending in :id/tvUpgrade, for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
