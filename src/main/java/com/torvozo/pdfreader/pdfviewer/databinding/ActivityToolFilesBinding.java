/*
 * Binds the views of the activity_tool_files layout to typed fields. A binding comes either from
 * inflate, which inflates the layout and may add it to a parent, or from bind, which looks up each
 * required child under an existing root. bind fails with a NullPointerException that names the
 * first required ID it cannot find, so a binding exists only when every listed view is present.
 * The root of the layout must be a ConstraintLayout.
 */
package com.torvozo.pdfreader.pdfviewer.databinding;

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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_tool_files.
 */
public final class ActivityToolFilesBinding implements ViewBinding {
    /**
     * The root of the inflated layout, which getRoot also returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnUpgrade;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    @NonNull
    public final FrameLayout frShadow;

    @NonNull
    public final ImageView ivDoc;

    @NonNull
    public final ImageView ivFeedback;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnDocFile;

    @NonNull
    public final TabLayout tabSelector;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvDoc;

    @NonNull
    public final ViewPager2 vpData;

    /**
     * Only bind calls this constructor, and only after every lookup has found its view, so no
     * field is ever null.
     */
    public ActivityToolFilesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnUpgrade, @NonNull ConstraintLayout cslUpgrade, @NonNull FrameLayout frShadow, @NonNull ImageView ivDoc, @NonNull ImageView ivFeedback, @NonNull FrameLayout layoutAds, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnDocFile, @NonNull TabLayout tabSelector, @NonNull TextView tvContentUpgrade, @NonNull TextView tvDoc, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnUpgrade = btnUpgrade;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.ivDoc = ivDoc;
        this.ivFeedback = ivFeedback;
        this.layoutAds = layoutAds;
        this.layoutTitle = layoutTitle;
        this.lnDocFile = lnDocFile;
        this.tabSelector = tabSelector;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvDoc = tvDoc;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityToolFilesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent. The root then gets no layout params from a container, and the
        // caller must attach it, for example with setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityToolFilesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed even though attach is false, so the inflater can build the root's
        // layout params from it. The view is added afterwards only when asked. If attachToParent
        // is true, parent must not be null, or addView throws.
        View root = inflater.inflate(R.layout.activity_tool_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityToolFilesBinding bind(@NonNull View rootView) {
        int id;
        // Any failed lookup breaks out of this labelled block. At that point `id` still holds the
        // ID that failed, and the code after the block uses it to build the error.
        missingId: {
            // `id` is assigned before each lookup so that a break always names the view just
            // looked up. For example, a layout without ivDoc stops here with id equal to
            // R.id.ivDoc.
            id = R.id.btnBack;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnUpgrade;
            TextView btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }

            id = R.id.cslUpgrade;
            ConstraintLayout cslUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (cslUpgrade == null) {
                break missingId;
            }

            // frContainer must also be present for bind to succeed, even though it is not passed
            // to the constructor.
            id = R.id.frContainer;
            FrameLayout v_frContainer = ViewBindings.findChildViewById(rootView, id);
            if (v_frContainer == null) {
                break missingId;
            }

            id = R.id.frShadow;
            FrameLayout frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.ivDoc;
            ImageView ivDoc = ViewBindings.findChildViewById(rootView, id);
            if (ivDoc == null) {
                break missingId;
            }

            id = R.id.ivFeedback;
            ImageView ivFeedback = ViewBindings.findChildViewById(rootView, id);
            if (ivFeedback == null) {
                break missingId;
            }

            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lnDocFile;
            LinearLayout lnDocFile = ViewBindings.findChildViewById(rootView, id);
            if (lnDocFile == null) {
                break missingId;
            }

            id = R.id.tabSelector;
            TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvDoc;
            TextView tvDoc = ViewBindings.findChildViewById(rootView, id);
            if (tvDoc == null) {
                break missingId;
            }

            id = R.id.vpData;
            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // The root is cast without a check. A layout whose root is not a ConstraintLayout
            // throws ClassCastException here.
            return new ActivityToolFilesBinding((ConstraintLayout) rootView, btnBack, btnUpgrade, cslUpgrade, frShadow, ivDoc, ivFeedback, layoutAds, layoutTitle, lnDocFile, tabSelector, tvContentUpgrade, tvDoc, vpData);
        }
        // getResourceName returns the full "package:type/entry" name of the failed ID. A missing
        // ivDoc, for example, gives a message ending in ":id/ivDoc".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
