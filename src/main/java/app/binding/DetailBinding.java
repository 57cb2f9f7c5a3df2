/*
 * Binds the Documents page layout: a header with back, search, delete and filter controls, a
 * search field, a refreshable area, tabs, a title and a pager. inflate builds the view tree and
 * hands it to bind. bind looks up every required view in a fixed order and either returns a
 * binding holding all of them or throws, naming the first view it could not find. Non-null fields
 * are guaranteed only along this path; the public constructor accepts whatever it is given.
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
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the Documents page (layout fragment_doc_detail).
 */
public final class DetailBinding implements ViewBinding {
    /**
     * Held as a LinearLayout here, but getRoot exposes it only as a plain View, so callers who
     * need the layout type must use this field.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final FrameLayout btnDelete;

    @NonNull
    public final FrameLayout btnSearch;

    @NonNull
    public final ConstraintLayout cslTool;

    @NonNull
    public final FrameLayout filter;

    @NonNull
    public final FrameLayout layoutAds;

    @NonNull
    public final SwipeRefreshLayout layoutRefresh;

    @NonNull
    public final SearchView layoutSearch;

    @NonNull
    public final TabLayout tabSelector;

    @NonNull
    public final TextView title;

    /**
     * Filled from the view whose id is vp_doc, not an id that matches the field name.
     */
    @NonNull
    public final ViewPager2 vpData;

    public DetailBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout btnBack, @NonNull FrameLayout btnDelete, @NonNull FrameLayout btnSearch, @NonNull ConstraintLayout cslTool, @NonNull FrameLayout filter, @NonNull FrameLayout layoutAds, @NonNull SwipeRefreshLayout layoutRefresh, @NonNull SearchView layoutSearch, @NonNull TabLayout tabSelector, @NonNull TextView title, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSearch = btnSearch;
        this.cslTool = cslTool;
        this.filter = filter;
        this.layoutAds = layoutAds;
        this.layoutRefresh = layoutRefresh;
        this.layoutSearch = layoutSearch;
        this.tabSelector = tabSelector;
        this.title = title;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no parent-derived layout parameters and is not
     * attached anywhere.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used during inflation only for layout parameters. The root is added to it
     * afterwards when attachToParent is true, so a null parent is usable only with false.
     */
    @NonNull
    public static DetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_doc_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DetailBinding bind(@NonNull View rootView) {
        // Each lookup runs only if the one before succeeded. Because id is reassigned just before
        // every lookup, id still names the view that came back null when the nesting unwinds.
        int id = R.id.btn_back;
        FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
        if (btnBack != null) {
            id = R.id.btn_delete;
            FrameLayout btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete != null) {
                id = R.id.btn_search;
                FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
                if (btnSearch != null) {
                    id = R.id.csl_tool;
                    ConstraintLayout cslTool = ViewBindings.findChildViewById(rootView, id);
                    if (cslTool != null) {
                        id = R.id.filter;
                        FrameLayout filter = ViewBindings.findChildViewById(rootView, id);
                        if (filter != null) {
                            id = R.id.layout_ads;
                            FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
                            if (layoutAds != null) {
                                id = R.id.layout_refresh;
                                SwipeRefreshLayout layoutRefresh = ViewBindings.findChildViewById(rootView, id);
                                if (layoutRefresh != null) {
                                    id = R.id.layout_search;
                                    SearchView layoutSearch = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutSearch != null) {
                                        id = R.id.tab_selector;
                                        TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
                                        if (tabSelector != null) {
                                            id = R.id.title;
                                            TextView title = ViewBindings.findChildViewById(rootView, id);
                                            if (title != null) {
                                                // The pager's id here is vp_doc; renaming it in the
                                                // layout without changing this line would make every
                                                // bind fail.
                                                id = R.id.vp_doc;
                                                ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
                                                if (vpData != null) {
                                                    // This line is reached only when every lookup above
                                                    // found its view. The cast requires the inflated
                                                    // root to be a LinearLayout.
                                                    return new DetailBinding((LinearLayout) rootView, btnBack, btnDelete, btnSearch, cslTool, filter, layoutAds, layoutRefresh, layoutSearch, tabSelector, title, vpData);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through to this point. For example, if btn_search is absent,
        // btn_back and btn_delete succeed, id holds R.id.btn_search, and the exception message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
