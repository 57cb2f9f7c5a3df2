/*
 * Binds the remove-ads dialog layout to typed fields for its close button, price block and price
 * text. inflate creates the view tree, and bind walks a fixed list of ids, stopping at the first
 * one that has no matching descendant. Views such as the guideline, the images and the titles must
 * be present for bind to succeed, though the binding keeps only four child references plus the
 * root.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_remove_ads.
 */
public final class RemoveAdsBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final ConstraintLayout cslPrice;

    /**
     * The same object as rootView, because bind passes the cast root for both fields.
     */
    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final TextView tvPrice;

    public RemoveAdsBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnClose, @NonNull ConstraintLayout cslPrice, @NonNull FrameLayout layoutRoot, @NonNull TextView tvPrice) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.cslPrice = cslPrice;
        this.layoutRoot = layoutRoot;
        this.tvPrice = tvPrice;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RemoveAdsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater size the root's layout params for parent
        // without adding it. addView then attaches only on request, and parent must be non-null in
        // that case.
        View root = inflater.inflate(R.layout.dialog_remove_ads, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RemoveAdsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the id that was
        // not found. That skips the return, so control reaches the throw below.
        missingId: {
            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.cslPrice;
            ConstraintLayout cslPrice = ViewBindings.findChildViewById(rootView, id);
            if (cslPrice == null) {
                break missingId;
            }

            // From here to tvTitle, lookups whose results are not kept still gate success: a
            // layout lacking, say, ivStar makes bind throw even though no field refers to it.
            id = R.id.guideline10;
            Guideline v_guideline10 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline10 == null) {
                break missingId;
            }

            id = R.id.ivMain;
            ImageView v_ivMain = ViewBindings.findChildViewById(rootView, id);
            if (v_ivMain == null) {
                break missingId;
            }

            id = R.id.ivNext;
            ImageView v_ivNext = ViewBindings.findChildViewById(rootView, id);
            if (v_ivNext == null) {
                break missingId;
            }

            id = R.id.ivStar;
            ImageView v_ivStar = ViewBindings.findChildViewById(rootView, id);
            if (v_ivStar == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView v_tv2 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv2 == null) {
                break missingId;
            }

            id = R.id.tvBuyNow;
            TextView v_tvBuyNow = ViewBindings.findChildViewById(rootView, id);
            if (v_tvBuyNow == null) {
                break missingId;
            }

            id = R.id.tvMain;
            TextView v_tvMain = ViewBindings.findChildViewById(rootView, id);
            if (v_tvMain == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvRecommend;
            TextView v_tvRecommend = ViewBindings.findChildViewById(rootView, id);
            if (v_tvRecommend == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView v_tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (v_tvTitle == null) {
                break missingId;
            }

            // The root is cast to FrameLayout once per field. A root of a different type throws
            // ClassCastException here, after all lookups have passed.
            return new RemoveAdsBinding((FrameLayout) rootView, btnClose, cslPrice, (FrameLayout) rootView, tvPrice);
        }
        // Turns the failing id into its full resource name, such as one ending in id/tvPrice, for
        // the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
