/*
 * Holds typed references to the activity_snap_result layout's root ConstraintLayout and eleven of
 * its child views: four image buttons, a zoomable TouchImageView, a close icon, two frame layouts,
 * a tool row, a toolbar and a title. Inflating runs into bind, which looks up fourteen ids in a
 * fixed order. Three of them, two guidelines and a shimmer layout, are checked but not kept. Any
 * absent id stops the lookup and throws, so a binding only exists once every id was found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.ortiz.touchview.TouchImageView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_snap_result.
 */
public final class SnapResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView btnFacebook;

    @NonNull
    public final AppCompatImageView btnIns;

    @NonNull
    public final AppCompatImageView btnShare;

    @NonNull
    public final AppCompatImageView btnTwitter;

    @NonNull
    public final TouchImageView image;

    @NonNull
    public final ImageView ivClose;

    /**
     * Bound from the id layout_ads: an underscore id maps to this camel-case field name, as
     * layout_root does to layoutRoot below.
     */
    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final FrameLayout layoutRoot;

    @NonNull
    public final LinearLayout lnTool;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final TextView tvTitle;

    public SnapResultBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView btnFacebook, @NonNull AppCompatImageView btnIns, @NonNull AppCompatImageView btnShare, @NonNull AppCompatImageView btnTwitter, @NonNull TouchImageView image, @NonNull ImageView ivClose, @NonNull FrameLayout layoutAds, @NonNull FrameLayout layoutRoot, @NonNull LinearLayout lnTool, @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnFacebook = btnFacebook;
        this.btnIns = btnIns;
        this.btnShare = btnShare;
        this.btnTwitter = btnTwitter;
        this.image = image;
        this.ivClose = ivClose;
        this.layoutAds = layoutAds;
        this.layoutRoot = layoutRoot;
        this.lnTool = lnTool;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SnapResultBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SnapResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. When attachToParent is true the root is
        // added to it in the next step, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_snap_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SnapResultBinding bind(@NonNull View rootView) {
        int id;
        // Ids are checked in this order, so when several are absent the message names the first of
        // them; id always holds the one being looked up when the block is left.
        missingId: {
            id = R.id.btnFacebook;
            AppCompatImageView btnFacebook = ViewBindings.findChildViewById(rootView, id);
            if (btnFacebook == null) {
                break missingId;
            }

            id = R.id.btnIns;
            AppCompatImageView btnIns = ViewBindings.findChildViewById(rootView, id);
            if (btnIns == null) {
                break missingId;
            }

            id = R.id.btnShare;
            AppCompatImageView btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnTwitter;
            AppCompatImageView btnTwitter = ViewBindings.findChildViewById(rootView, id);
            if (btnTwitter == null) {
                break missingId;
            }

            // The two guidelines and the shimmer layout below must exist for bind to succeed even
            // though no field keeps them, so removing them from the layout makes every bind throw.
            id = R.id.guidelineE;
            Guideline v_guidelineE = ViewBindings.findChildViewById(rootView, id);
            if (v_guidelineE == null) {
                break missingId;
            }

            id = R.id.guidelineS;
            Guideline v_guidelineS = ViewBindings.findChildViewById(rootView, id);
            if (v_guidelineS == null) {
                break missingId;
            }

            id = R.id.image;
            // The found view's class is checked when it is assigned to this typed local, so a view
            // of another class under this id throws ClassCastException instead of binding.
            TouchImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.layout_ads;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layout_root;
            FrameLayout layoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (layoutRoot == null) {
                break missingId;
            }

            id = R.id.layout_shimmer;
            // ShimmerFrameLayout comes from the Facebook shimmer library; only its presence is
            // tested.
            ShimmerFrameLayout v_layout_shimmer = ViewBindings.findChildViewById(rootView, id);
            if (v_layout_shimmer == null) {
                break missingId;
            }

            id = R.id.lnTool;
            LinearLayout lnTool = ViewBindings.findChildViewById(rootView, id);
            if (lnTool == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root itself is cast, so activity_snap_result must have a ConstraintLayout at its
            // top.
            return new SnapResultBinding((ConstraintLayout) rootView, btnFacebook, btnIns, btnShare, btnTwitter, image, ivClose, layoutAds, layoutRoot, lnTool, toolbar, tvTitle);
        }
        // getResourceName gives the id's full package:type/name form, so a missing tvTitle is
        // reported with its package prefix followed by id/tvTitle.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
