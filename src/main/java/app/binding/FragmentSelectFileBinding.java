/*
 * Binds the views of the fragment_select_file layout to typed fields. inflate builds the tree from
 * the layout resource and hands its root to bind. bind looks up fourteen ids in a fixed order and
 * keeps every found view as a field. The first missing id stops the search, and bind throws naming
 * it, so a returned binding always has every field filled.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.chip.ChipGroup;
import com.google.android.material.tabs.TabLayout;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_select_file.
 */
public final class FragmentSelectFileBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given view to ConstraintLayout, so a root of another
     * type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnConvert;

    @NonNull
    public final FrameLayout btnSearch;

    /**
     * The view under id checkBox must be an android.widget CheckBox, or the assignment in bind
     * throws a ClassCastException.
     */
    @NonNull
    public final CheckBox checkBox;

    /**
     * A material ChipGroup found under id chipGroup.
     */
    @NonNull
    public final ChipGroup chipGroup;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    /**
     * The view under id layoutSearch must be the androidx appcompat SearchView; a framework
     * SearchView there would make the assignment in bind throw.
     */
    @NonNull
    public final SearchView layoutSearch;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final LinearLayout lnReplaceOrigin;

    @NonNull
    public final TabLayout tabSelector;

    /**
     * Found under id tevTitle; this is a different view from layoutTitle, which is a LinearLayout.
     */
    @NonNull
    public final TextView tevTitle;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvUpgrade;

    @NonNull
    public final ViewPager2 vpData;

    public FragmentSelectFileBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnConvert, @NonNull FrameLayout btnSearch, @NonNull CheckBox checkBox, @NonNull ChipGroup chipGroup, @NonNull ConstraintLayout cslUpgrade, @NonNull SearchView layoutSearch, @NonNull LinearLayout layoutTitle, @NonNull LinearLayout lnReplaceOrigin, @NonNull TabLayout tabSelector, @NonNull TextView tevTitle, @NonNull TextView tvContentUpgrade, @NonNull TextView tvUpgrade, @NonNull ViewPager2 vpData) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnConvert = btnConvert;
        this.btnSearch = btnSearch;
        this.checkBox = checkBox;
        this.chipGroup = chipGroup;
        this.cslUpgrade = cslUpgrade;
        this.layoutSearch = layoutSearch;
        this.layoutTitle = layoutTitle;
        this.lnReplaceOrigin = lnReplaceOrigin;
        this.tabSelector = tabSelector;
        this.tevTitle = tevTitle;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvUpgrade = tvUpgrade;
        this.vpData = vpData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing no parent means no container layout parameters and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentSelectFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false. Any attachment happens in the branch below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_select_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSelectFileBinding bind(@NonNull View rootView) {
        int id;
        // Each id is stored before its lookup, so a break leaves id naming the first view that is
        // missing. This layout's ids use names such as btnBack and layoutTitle, so the lookups
        // here differ from the btn_back and layout_title ids used for other layouts.
        missingId: {
            id = R.id.btnBack;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnConvert;
            TextView btnConvert = ViewBindings.findChildViewById(rootView, id);
            if (btnConvert == null) {
                break missingId;
            }

            id = R.id.btnSearch;
            FrameLayout btnSearch = ViewBindings.findChildViewById(rootView, id);
            if (btnSearch == null) {
                break missingId;
            }

            id = R.id.checkBox;
            // If a view exists under checkBox but is not a CheckBox, the generic lookup's result
            // fails its cast here with a ClassCastException, not with the missing-view error.
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.chipGroup;
            ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
            if (chipGroup == null) {
                break missingId;
            }

            id = R.id.cslUpgrade;
            ConstraintLayout cslUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (cslUpgrade == null) {
                break missingId;
            }

            id = R.id.layoutSearch;
            // layoutSearch is checked after cslUpgrade, so if both are missing the error names
            // cslUpgrade.
            SearchView layoutSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutSearch == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.lnReplaceOrigin;
            LinearLayout lnReplaceOrigin = ViewBindings.findChildViewById(rootView, id);
            if (lnReplaceOrigin == null) {
                break missingId;
            }

            id = R.id.tabSelector;
            TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.tevTitle;
            TextView tevTitle = ViewBindings.findChildViewById(rootView, id);
            if (tevTitle == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvUpgrade;
            TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvUpgrade == null) {
                break missingId;
            }

            id = R.id.vpData;
            ViewPager2 vpData = ViewBindings.findChildViewById(rootView, id);
            if (vpData == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view. The arguments follow the
            // constructor's parameter order exactly.
            return new FragmentSelectFileBinding((ConstraintLayout) rootView, btnBack, btnConvert, btnSearch, checkBox, chipGroup, cslUpgrade, layoutSearch, layoutTitle, lnReplaceOrigin, tabSelector, tevTitle, tvContentUpgrade, tvUpgrade, vpData);
        }
        // id still refers to the lookup that returned null, and getResourceName turns it into the
        // full package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
