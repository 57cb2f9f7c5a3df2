/*
 * Holds the views of layout activity_language: btnBack, btnDone, a FrameLayout layoutAds, a
 * ShimmerFrameLayout, the title bar, two RecyclerViews and a title text. bind checks eight child
 * ids through nested ifs and builds the binding only when all are present. Any null falls through
 * to a NullPointerException naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the language screen (layout activity_language).
 */
public final class ActivityLanguageBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final FrameLayout btnDone;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final ShimmerFrameLayout layoutShimmer;

    @NonNull
    public final ConstraintLayout layoutTitle;

    @NonNull
    public final RecyclerView recSetting;

    @NonNull
    public final RecyclerView recStart;

    @NonNull
    public final TextView tevTitle;

    public ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnDone,
            @NonNull FrameLayout layoutAds, @NonNull ShimmerFrameLayout layoutShimmer, @NonNull ConstraintLayout layoutTitle,
            @NonNull RecyclerView recSetting, @NonNull RecyclerView recStart, @NonNull TextView tevTitle) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.layoutAds = layoutAds;
        this.layoutShimmer = layoutShimmer;
        this.layoutTitle = layoutTitle;
        this.recSetting = recSetting;
        this.recStart = recStart;
        this.tevTitle = tevTitle;
    }

    /**
     * getRoot is declared to return View, though the stored root is a ConstraintLayout; callers
     * who need the narrower type read rootView.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate with a null parent: the root gets no layout params from a parent until
        // someone adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent fails at addView, so that pair needs a parent.
        // Otherwise the view is returned unattached.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Each nested check sets id before searching. When a lookup returns null, control drops
        // out of every enclosing if with id still holding that view's id. Example: layout_ads
        // found but layout_shimmer missing leaves id as R.id.layout_shimmer.
        int id = R.id.btn_back;
        FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btn_done;
            FrameLayout btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone != null) {
                id = R.id.layout_ads;
                FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
                if (layoutAds != null) {
                    id = R.id.layout_shimmer;
                    ShimmerFrameLayout layoutShimmer = ViewBindings.findChildViewById(rootView, id);
                    if (layoutShimmer != null) {
                        id = R.id.layout_title;
                        ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
                        if (layoutTitle != null) {
                            id = R.id.rec_setting;
                            RecyclerView recSetting = ViewBindings.findChildViewById(rootView, id);
                            if (recSetting != null) {
                                id = R.id.rec_start;
                                RecyclerView recStart = ViewBindings.findChildViewById(rootView, id);
                                if (recStart != null) {
                                    id = R.id.tev_title;
                                    TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (tevTitle != null) {
                                        // Only reached when all eight lookups succeed. The cast
                                        // requires the root itself to be a ConstraintLayout.
                                        return new ActivityLanguageBinding((ConstraintLayout) rootView, btnBack, btnDone, layoutAds,
                                                layoutShimmer, layoutTitle, recSetting, recStart, tevTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup failed. The message carries the full resource name of the id
        // held in id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
