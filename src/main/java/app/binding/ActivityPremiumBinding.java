/*
 * Holds the views of layout activity_subscription_lifetime as fields. bind requires 35 child ids
 * in a fixed order but keeps only 14 of them, plus the root. The rest, such as appBarLayout,
 * guideline3, scrollView and most text views, must be present but are only checked. The first
 * missing id, in that order, ends bind with a NullPointerException naming it.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_subscription_lifetime.
 */
public final class ActivityPremiumBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * btnClose and btnClose1 are two distinct views with ids btn_close and btn_close_1, and both
     * are required.
     */
    @NonNull
    public final FrameLayout btnClose;

    @NonNull
    public final FrameLayout btnClose1;

    @NonNull
    public final TextView btnGet;

    @NonNull
    public final ConstraintLayout cslPremium;

    @NonNull
    public final ConstraintLayout cslPurchase;

    /**
     * The numbered pairs cslSelect1 and cslSelect2, and ivCheck1 and ivCheck2, are separate
     * required ids held in separate fields. bind finds each pair in the order 1, then 2.
     */
    @NonNull
    public final ConstraintLayout cslSelect1;

    @NonNull
    public final ConstraintLayout cslSelect2;

    @NonNull
    public final ImageView ivCheck1;

    @NonNull
    public final ImageView ivCheck2;

    @NonNull
    public final FrameLayout layoutLoading;

    @NonNull
    public final LinearLayout lnGroupPremium;

    @NonNull
    public final RecyclerView rvDocs;

    @NonNull
    public final TextView tv3;

    @NonNull
    public final TextView tvPrice3;

    /**
     * Only stores the views and checks nothing, so a caller building one directly must supply
     * non-null views itself.
     */
    public ActivityPremiumBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnClose, @NonNull FrameLayout btnClose1, @NonNull TextView btnGet, @NonNull ConstraintLayout cslPremium, @NonNull ConstraintLayout cslPurchase, @NonNull ConstraintLayout cslSelect1, @NonNull ConstraintLayout cslSelect2, @NonNull ImageView ivCheck1, @NonNull ImageView ivCheck2, @NonNull FrameLayout layoutLoading, @NonNull LinearLayout lnGroupPremium, @NonNull RecyclerView rvDocs, @NonNull TextView tv3, @NonNull TextView tvPrice3) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnClose1 = btnClose1;
        this.btnGet = btnGet;
        this.cslPremium = cslPremium;
        this.cslPurchase = cslPurchase;
        this.cslSelect1 = cslSelect1;
        this.cslSelect2 = cslSelect2;
        this.ivCheck1 = ivCheck1;
        this.ivCheck2 = ivCheck2;
        this.layoutLoading = layoutLoading;
        this.lnGroupPremium = lnGroupPremium;
        this.rvDocs = rvDocs;
        this.tv3 = tv3;
        this.tvPrice3 = tvPrice3;
    }

    /**
     * Returns the same ConstraintLayout passed to the constructor, typed narrowly so no cast is
     * needed.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes produce no layout params, and the
        // caller decides where the view goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPremiumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives layout params without adding the view. attachToParent
        // true then adds it, and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_subscription_lifetime, parent, false);
        if (attachToParent) {
            // bind runs after adding, but it searches only below root, so attaching does not
            // affect which views are found.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPremiumBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each search, so a break leaves it holding the id that was missing.
        // No later id is tried, and only that first one is reported.
        missingId: {
            // appBarLayout is required in the layout though no field holds it. The same goes for
            // every local named with a v_ prefix.
            id = R.id.appBarLayout;
            AppBarLayout v_appBarLayout = ViewBindings.findChildViewById(rootView, id);
            if (v_appBarLayout == null) {
                break missingId;
            }

            id = R.id.btn_close;
            FrameLayout btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // btn_close_1 follows btn_close. If both are missing, only btn_close is named, since
            // the first failure ends the search.
            id = R.id.btn_close_1;
            FrameLayout btnClose1 = ViewBindings.findChildViewById(rootView, id);
            if (btnClose1 == null) {
                break missingId;
            }

            id = R.id.btnGet;
            TextView btnGet = ViewBindings.findChildViewById(rootView, id);
            if (btnGet == null) {
                break missingId;
            }

            id = R.id.cslPremium;
            ConstraintLayout cslPremium = ViewBindings.findChildViewById(rootView, id);
            if (cslPremium == null) {
                break missingId;
            }

            id = R.id.cslPurchase;
            ConstraintLayout cslPurchase = ViewBindings.findChildViewById(rootView, id);
            if (cslPurchase == null) {
                break missingId;
            }

            id = R.id.cslSelect1;
            ConstraintLayout cslSelect1 = ViewBindings.findChildViewById(rootView, id);
            if (cslSelect1 == null) {
                break missingId;
            }

            id = R.id.cslSelect2;
            ConstraintLayout cslSelect2 = ViewBindings.findChildViewById(rootView, id);
            if (cslSelect2 == null) {
                break missingId;
            }

            // A Guideline is a view in the tree, so it is looked up and required like the others.
            id = R.id.guideline3;
            Guideline v_guideline3 = ViewBindings.findChildViewById(rootView, id);
            if (v_guideline3 == null) {
                break missingId;
            }

            // imageView5, ivBackground and, further down, ivHot are required image views with no
            // field, while ivCheck1 and ivCheck2 between them are kept.
            id = R.id.imageView5;
            ImageView v_imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (v_imageView5 == null) {
                break missingId;
            }

            id = R.id.ivBackground;
            ImageView v_ivBackground = ViewBindings.findChildViewById(rootView, id);
            if (v_ivBackground == null) {
                break missingId;
            }

            id = R.id.ivCheck1;
            ImageView ivCheck1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck1 == null) {
                break missingId;
            }

            id = R.id.ivCheck2;
            ImageView ivCheck2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck2 == null) {
                break missingId;
            }

            id = R.id.ivHot;
            ImageView v_ivHot = ViewBindings.findChildViewById(rootView, id);
            if (v_ivHot == null) {
                break missingId;
            }

            // layout_loading is kept as layoutLoading: ids with underscores map to camel-case
            // field names, as btn_close_1 does to btnClose1.
            id = R.id.layout_loading;
            FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
            if (layoutLoading == null) {
                break missingId;
            }

            id = R.id.linearLayout6;
            LinearLayout v_linearLayout6 = ViewBindings.findChildViewById(rootView, id);
            if (v_linearLayout6 == null) {
                break missingId;
            }

            // lnGroupPremium is kept, while its neighbours lnGroupPurchase and lnGroupSelect are
            // only required.
            id = R.id.lnGroupPremium;
            LinearLayout lnGroupPremium = ViewBindings.findChildViewById(rootView, id);
            if (lnGroupPremium == null) {
                break missingId;
            }

            id = R.id.lnGroupPurchase;
            LinearLayout v_lnGroupPurchase = ViewBindings.findChildViewById(rootView, id);
            if (v_lnGroupPurchase == null) {
                break missingId;
            }

            id = R.id.lnGroupSelect;
            LinearLayout v_lnGroupSelect = ViewBindings.findChildViewById(rootView, id);
            if (v_lnGroupSelect == null) {
                break missingId;
            }

            // rvDocs is the only RecyclerView here and one of the stored fields.
            id = R.id.rvDocs;
            RecyclerView rvDocs = ViewBindings.findChildViewById(rootView, id);
            if (rvDocs == null) {
                break missingId;
            }

            // scrollView, a NestedScrollView, is required but not kept.
            id = R.id.scrollView;
            NestedScrollView v_scrollView = ViewBindings.findChildViewById(rootView, id);
            if (v_scrollView == null) {
                break missingId;
            }

            // The text views tv1 to tv7, tv1m, tv2m, tvMod1, tvMod2 and tvPrice1 to tvPrice3 are
            // all required, but only tv3 and tvPrice3 become fields.
            id = R.id.tv1;
            TextView v_tv1 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv1 == null) {
                break missingId;
            }

            id = R.id.tv1m;
            TextView v_tv1m = ViewBindings.findChildViewById(rootView, id);
            if (v_tv1m == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView v_tv2 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv2 == null) {
                break missingId;
            }

            id = R.id.tv2m;
            TextView v_tv2m = ViewBindings.findChildViewById(rootView, id);
            if (v_tv2m == null) {
                break missingId;
            }

            id = R.id.tv3;
            TextView tv3 = ViewBindings.findChildViewById(rootView, id);
            if (tv3 == null) {
                break missingId;
            }

            id = R.id.tv4;
            TextView v_tv4 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv4 == null) {
                break missingId;
            }

            id = R.id.tv5;
            TextView v_tv5 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv5 == null) {
                break missingId;
            }

            id = R.id.tv6;
            TextView v_tv6 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv6 == null) {
                break missingId;
            }

            id = R.id.tv7;
            TextView v_tv7 = ViewBindings.findChildViewById(rootView, id);
            if (v_tv7 == null) {
                break missingId;
            }

            // tvMod1 and tvMod2 are required like the price texts and, like all of those except
            // tvPrice3, have no field.
            id = R.id.tvMod1;
            TextView v_tvMod1 = ViewBindings.findChildViewById(rootView, id);
            if (v_tvMod1 == null) {
                break missingId;
            }

            id = R.id.tvMod2;
            TextView v_tvMod2 = ViewBindings.findChildViewById(rootView, id);
            if (v_tvMod2 == null) {
                break missingId;
            }

            id = R.id.tvPrice1;
            TextView v_tvPrice1 = ViewBindings.findChildViewById(rootView, id);
            if (v_tvPrice1 == null) {
                break missingId;
            }

            id = R.id.tvPrice2;
            TextView v_tvPrice2 = ViewBindings.findChildViewById(rootView, id);
            if (v_tvPrice2 == null) {
                break missingId;
            }

            // tvPrice3 is the last id tried, so a layout lacking only it still runs every earlier
            // lookup before failing.
            id = R.id.tvPrice3;
            TextView tvPrice3 = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice3 == null) {
                break missingId;
            }

            // The constructor gets the 14 found views that are kept and the root cast to
            // ConstraintLayout. That cast throws ClassCastException if the root is another type.
            return new ActivityPremiumBinding((ConstraintLayout) rootView, btnClose, btnClose1, btnGet, cslPremium, cslPurchase, cslSelect1, cslSelect2, ivCheck1, ivCheck2, layoutLoading, lnGroupPremium, rvDocs, tv3, tvPrice3);
        }
        // Example: a layout without ivHot passes the first 13 lookups and breaks with id equal to
        // R.id.ivHot, so the message ends with id/ivHot.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
