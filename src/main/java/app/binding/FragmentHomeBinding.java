/*
 * Binds the views of the home page layout to typed fields. inflate builds the tree from
 * fragment_home and hands its root to bind. bind looks up thirteen child views in a fixed order
 * through nested null checks, then builds the binding. The root view itself fills both rootView
 * and layoutMain. A missing view ends the nesting early, and bind throws naming the id that
 * failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import cn.iwgang.countdownview.CountdownView;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of the home page (layout fragment_home).
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given view to SwipeRefreshLayout, so the layout must
     * have that type at its root.
     */
    @NonNull
    public final SwipeRefreshLayout rootView;

    @NonNull
    public final FrameLayout btnSearch;

    @NonNull
    public final FrameLayout btnSetting;

    @NonNull
    public final FrameLayout btnVip;

    /**
     * A CountdownView found under id countdown_view; the view there must have this type, or the
     * assignment in bind throws a ClassCastException.
     */
    @NonNull
    public final CountdownView countdownView;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final FrameLayout layoutAds;

    /**
     * Not a separate child: bind assigns the root view itself here, so layoutMain and rootView
     * always point to the same SwipeRefreshLayout object.
     */
    @NonNull
    public final SwipeRefreshLayout layoutMain;

    @NonNull
    public final LinearLayout lnGroupDiscount;

    @NonNull
    public final LinearLayout lnGroupRemoveAds;

    @NonNull
    public final RecyclerView rcvTool;

    @NonNull
    public final TabLayout tabSelector;

    /**
     * Found under id vp_home, not under an id named after this field.
     */
    @NonNull
    public final ViewPager2 vpData;

    public FragmentHomeBinding(@NonNull SwipeRefreshLayout rootView, @NonNull FrameLayout btnSearch, @NonNull FrameLayout btnSetting, @NonNull FrameLayout btnVip, @NonNull CountdownView countdownView, @NonNull FrameLayout frAds, @NonNull ImageView ivSearch, @NonNull ImageView ivSetting, @NonNull FrameLayout layoutAds, @NonNull SwipeRefreshLayout layoutMain, @NonNull LinearLayout lnGroupDiscount, @NonNull LinearLayout lnGroupRemoveAds, @NonNull RecyclerView rcvTool, @NonNull TabLayout tabSelector, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnSearch = btnSearch;
        this.btnSetting = btnSetting;
        this.btnVip = btnVip;
        this.countdownView = countdownView;
        this.frAds = frAds;
        this.ivSearch = ivSearch;
        this.ivSetting = ivSetting;
        this.layoutAds = layoutAds;
        this.layoutMain = layoutMain;
        this.lnGroupDiscount = lnGroupDiscount;
        this.lnGroupRemoveAds = lnGroupRemoveAds;
        this.rcvTool = rcvTool;
        this.tabSelector = tabSelector;
        this.vpData = vpData;
    }

    /**
     * Declared to return View rather than rootView's own type, so callers that need
     * SwipeRefreshLayout methods use rootView or layoutMain.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root gets no container layout parameters and stays unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached; attaching, if asked, happens below and requires a non-null
        // parent, or addView throws.
        View root = inflater.inflate(R.layout.fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View rootView) {
        // Each nested level runs only when the view before it was found. id is updated before
        // every lookup, so a failed check falls through to the throw with id naming that view. For
        // example, with fr_ads missing, id stays R.id.fr_ads and the eight later lookups never
        // run.
        int id = R.id.btn_search;
        FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
        if (btnSearch != null) {
            id = R.id.btn_setting;
            FrameLayout btnSetting = ViewBindings.findChildViewById(rootView, id);
            if (btnSetting != null) {
                id = R.id.btn_vip;
                FrameLayout btnVip = ViewBindings.findChildViewById(rootView, id);
                if (btnVip != null) {
                    id = R.id.countdown_view;
                    CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
                    if (countdownView != null) {
                        id = R.id.fr_ads;
                        FrameLayout frAds = ViewBindings.findChildViewById(rootView, id);
                        if (frAds != null) {
                            id = R.id.iv_search;
                            ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
                            if (ivSearch != null) {
                                id = R.id.iv_setting;
                                ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
                                if (ivSetting != null) {
                                    id = R.id.layout_ads;
                                    FrameLayout layoutAds = ViewBindings.findChildViewById(rootView, id);
                                    if (layoutAds != null) {
                                        // The cast comes before the remaining lookups, so a root
                                        // that is not a SwipeRefreshLayout fails with a
                                        // ClassCastException even if later views are also missing.
                                        SwipeRefreshLayout layoutMain = (SwipeRefreshLayout) rootView;
                                        {
                                            id = R.id.ln_group_discount;
                                            LinearLayout lnGroupDiscount = ViewBindings.findChildViewById(rootView, id);
                                            if (lnGroupDiscount != null) {
                                                id = R.id.ln_group_remove_ads;
                                                LinearLayout lnGroupRemoveAds = ViewBindings.findChildViewById(rootView, id);
                                                if (lnGroupRemoveAds != null) {
                                                    id = R.id.rcv_tool;
                                                    RecyclerView rcvTool = ViewBindings.findChildViewById(rootView, id);
                                                    if (rcvTool != null) {
                                                        id = R.id.tab_selector;
                                                        TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
                                                        if (tabSelector != null) {
                                                            id = R.id.vp_home;
                                                            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
                                                            if (vpData != null) {
                                                                // Reached only after all thirteen lookups succeed.
                                                                // The root is cast a second time here and is the
                                                                // same object passed as layoutMain.
                                                                return new FragmentHomeBinding((SwipeRefreshLayout) rootView, btnSearch, btnSetting, btnVip, countdownView, frAds, ivSearch, ivSetting, layoutAds, layoutMain, lnGroupDiscount, lnGroupRemoveAds, rcvTool, tabSelector, vpData);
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
                }
            }
        }
        // Reached only when some lookup returned null. The message gives the full resource name of
        // that id instead of its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
