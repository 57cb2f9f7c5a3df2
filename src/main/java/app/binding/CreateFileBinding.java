/*
 * Wraps an inflated fragment_create_file view tree so callers reach its ads frame, tab strip,
 * included toolbar and pager through final fields. Both inflate overloads build the tree and pass
 * it to bind. bind finds each required child in a fixed order and throws on the first one that is
 * absent. Only then does it call the constructor, so a binding made this way never holds a null
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_create_file.
 */
public final class CreateFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final TabLayout tabSelector;

    @NonNull
    public final ToolbarBinding toolbar;

    @NonNull
    public final ViewPager2 vpData;

    /**
     * Stores the views exactly as given and checks nothing; going through bind is what guarantees
     * they exist and belong to one tree.
     */
    public CreateFileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutAds, @NonNull TabLayout tabSelector, @NonNull ToolbarBinding toolbar, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.layoutAds = layoutAds;
        this.tabSelector = tabSelector;
        this.toolbar = toolbar;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating against parent with attach set to false lets the parent supply layout parameters
     * without attaching the view. The root is added afterwards only when attachToParent is true,
     * which then requires a non-null parent.
     */
    @NonNull
    public static CreateFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_create_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CreateFileBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block with id still set to the view it was
        // looking for. The success path returns inside the block, so the code after it runs only
        // on failure.
        missingId: {
            id = R.id.layoutAds;
            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
            if (layoutAds == null) {
                break missingId;
            }

            // The shimmer frame must be present for binding to succeed, but it is not kept in any
            // field.
            id = R.id.layoutShimmer;
            ShimmerFrameLayout v_layoutShimmer = ViewBindings.findChildViewById(rootView, id);
            if (v_layoutShimmer == null) {
                break missingId;
            }

            id = R.id.tabSelector;
            TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(rootView, id);
            if (toolbarView == null) {
                break missingId;
            }
            // The toolbar is an included layout, so its own binding resolves the views inside it
            // and can fail on its own.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);

            id = R.id.vpData;
            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a ConstraintLayout; any other root
            // type fails here.
            return new CreateFileBinding((ConstraintLayout) rootView, layoutAds, tabSelector, toolbar, vpData);
        }
        // getResourceName turns the numeric id into its package:type/name form. For example, if
        // the tab strip is the first missing view, id holds R.id.tabSelector and the message names
        // that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
