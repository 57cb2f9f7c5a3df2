/*
 * Holds typed references to the views of the bottom_dialog_option_file layout, whose root is a
 * ScrollView. Both inflate overloads build the tree from that layout and pass its root to bind,
 * and bind can also be called on a tree inflated elsewhere. bind looks up each required id under
 * the root in a fixed order. It throws a NullPointerException naming the first id it cannot find,
 * and otherwise hands the found views to the constructor, which only stores them in final fields.
 * Some ids are checked for presence but not kept, so the binding exposes fewer views than bind
 * requires.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.tabs.TabLayout;
import com.pelvivik.alldocument.pdfreader.mainfeature.customview.ImageViewTheme;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout bottom_dialog_option_file.
 */
public final class BottomDialogOptionFileBinding implements ViewBinding {
    /**
     * The layout's root, the same object getRoot returns; bind fills it by casting the view it was
     * given to ScrollView, so it is never a wrapper around that view.
     */
    @NonNull
    public final ScrollView rootView;

    /**
     * Typed as ConstraintLayout because bind assigns the lookup result to that type; if the layout
     * declared another class under this id, bind would fail with a ClassCastException rather than
     * the missing-id exception.
     */
    @NonNull
    public final ConstraintLayout cslGroup;

    /**
     * Exposed only as a FrameLayout; this class says nothing further about what it holds.
     */
    @NonNull
    public final FrameLayout iv1;

    /**
     * The four ivCheck fields are ImageViewTheme views that bind both checks and keeps, unlike
     * sibling ImageViewTheme ids such as ivContinuePage or ivPageByPage, which bind requires but
     * does not store.
     */
    @NonNull
    public final ImageViewTheme ivCheckContinuePage;

    @NonNull
    public final ImageViewTheme ivCheckPageByPage;

    @NonNull
    public final ImageViewTheme ivCheckViewHorizontal;

    @NonNull
    public final ImageViewTheme ivCheckViewVertical;

    @NonNull
    public final ImageViewTheme ivFav;

    /**
     * Typed as FrameLayout, not as an image view, so image-view methods are not available on it
     * without a cast.
     */
    @NonNull
    public final FrameLayout ivHintPrint;

    @NonNull
    public final ImageView ivTitle;

    @NonNull
    public final LinearLayout lnGroup1;

    /**
     * Typed as ScrollView, unlike lnGroup1 and lnGroupPage, which are LinearLayout; it sits inside
     * a tree whose root is also a ScrollView.
     */
    @NonNull
    public final ScrollView lnGroup2;

    @NonNull
    public final LinearLayout lnGroupPage;

    /**
     * From here to rlViewVertical come sixteen RelativeLayout fields, all of the same type, so the
     * constructor and the call in bind must list them in matching order; a swap would compile and
     * silently bind the wrong row.
     */
    @NonNull
    public final RelativeLayout rlContinuePage;

    @NonNull
    public final RelativeLayout rlConvert;

    @NonNull
    public final RelativeLayout rlDelete;

    @NonNull
    public final RelativeLayout rlFav;

    @NonNull
    public final RelativeLayout rlInfo;

    @NonNull
    public final RelativeLayout rlKeepScreen;

    @NonNull
    public final RelativeLayout rlMergeFile;

    @NonNull
    public final RelativeLayout rlNightMode;

    @NonNull
    public final RelativeLayout rlPageByPage;

    @NonNull
    public final RelativeLayout rlPrint;

    @NonNull
    public final RelativeLayout rlRename;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final RelativeLayout rlSlideShow;

    @NonNull
    public final RelativeLayout rlSplit;

    @NonNull
    public final RelativeLayout rlViewHorizontal;

    @NonNull
    public final RelativeLayout rlViewVertical;

    /**
     * Exposed as SwitchMaterial, so callers can read or set the checked state and attach listeners
     * without casting.
     */
    @NonNull
    public final SwitchMaterial swKeepScreen;

    @NonNull
    public final SwitchMaterial swNightMode;

    /**
     * A TabLayout, so tabs and selection listeners are configured on this field directly.
     */
    @NonNull
    public final TabLayout tabSelector;

    /**
     * The only text view the binding keeps; bind also requires tvContinuePage through
     * tvViewVertical but drops them after checking.
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Stores each argument as given without any check; the non-null guarantee comes from bind,
     * which calls this only after every lookup succeeded, so direct callers must supply non-null
     * views themselves.
     */
    public BottomDialogOptionFileBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout cslGroup, @NonNull FrameLayout iv1, @NonNull ImageViewTheme ivCheckContinuePage, @NonNull ImageViewTheme ivCheckPageByPage, @NonNull ImageViewTheme ivCheckViewHorizontal, @NonNull ImageViewTheme ivCheckViewVertical, @NonNull ImageViewTheme ivFav, @NonNull FrameLayout ivHintPrint, @NonNull ImageView ivTitle, @NonNull LinearLayout lnGroup1, @NonNull ScrollView lnGroup2, @NonNull LinearLayout lnGroupPage, @NonNull RelativeLayout rlContinuePage, @NonNull RelativeLayout rlConvert, @NonNull RelativeLayout rlDelete, @NonNull RelativeLayout rlFav, @NonNull RelativeLayout rlInfo, @NonNull RelativeLayout rlKeepScreen, @NonNull RelativeLayout rlMergeFile, @NonNull RelativeLayout rlNightMode, @NonNull RelativeLayout rlPageByPage, @NonNull RelativeLayout rlPrint, @NonNull RelativeLayout rlRename, @NonNull RelativeLayout rlShare, @NonNull RelativeLayout rlSlideShow, @NonNull RelativeLayout rlSplit, @NonNull RelativeLayout rlViewHorizontal, @NonNull RelativeLayout rlViewVertical, @NonNull SwitchMaterial swKeepScreen, @NonNull SwitchMaterial swNightMode, @NonNull TabLayout tabSelector, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.cslGroup = cslGroup;
        this.iv1 = iv1;
        this.ivCheckContinuePage = ivCheckContinuePage;
        this.ivCheckPageByPage = ivCheckPageByPage;
        this.ivCheckViewHorizontal = ivCheckViewHorizontal;
        this.ivCheckViewVertical = ivCheckViewVertical;
        this.ivFav = ivFav;
        this.ivHintPrint = ivHintPrint;
        this.ivTitle = ivTitle;
        this.lnGroup1 = lnGroup1;
        this.lnGroup2 = lnGroup2;
        this.lnGroupPage = lnGroupPage;
        this.rlContinuePage = rlContinuePage;
        this.rlConvert = rlConvert;
        this.rlDelete = rlDelete;
        this.rlFav = rlFav;
        this.rlInfo = rlInfo;
        this.rlKeepScreen = rlKeepScreen;
        this.rlMergeFile = rlMergeFile;
        this.rlNightMode = rlNightMode;
        this.rlPageByPage = rlPageByPage;
        this.rlPrint = rlPrint;
        this.rlRename = rlRename;
        this.rlShare = rlShare;
        this.rlSlideShow = rlSlideShow;
        this.rlSplit = rlSplit;
        this.rlViewHorizontal = rlViewHorizontal;
        this.rlViewVertical = rlViewVertical;
        this.swKeepScreen = swKeepScreen;
        this.swNightMode = swNightMode;
        this.tabSelector = tabSelector;
        this.tvTitle = tvTitle;
    }

    /**
     * Narrows ViewBinding's View return type to ScrollView, so callers get scroll methods on the
     * root without a cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment; with no ViewGroup to generate layout params from,
     * the root's layout_ attributes are not applied until the caller adds the view to a container.
     */
    @NonNull
    public static BottomDialogOptionFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout against an optional parent and attaches it only when asked, then binds
     * the fresh tree.
     */
    @NonNull
    public static BottomDialogOptionFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, because LayoutInflater returns the parent rather than
        // the inflated view when asked to attach; this way root is always the layout's own
        // ScrollView, which bind casts, while a non-null parent still supplies layout params.
        View root = inflater.inflate(R.layout.bottom_dialog_option_file, parent, false);
        // With attachToParent true, parent must be non-null, because addView is called on it here.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind starts its lookups from root itself, not from parent, so it finds the same views
        // whether or not root was just added to a parent.
        return bind(root);
    }

    /**
     * Expects the root of a bottom_dialog_option_file tree: rootView must be a ScrollView and
     * every id checked below must exist beneath it with a matching type, or this method throws.
     */
    @NonNull
    public static BottomDialogOptionFileBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup just failed, which the error path turns into a name.
        int id;
        // Any failed lookup breaks out of this block; the success path returns from inside it, so
        // the code after the block runs only when a view is missing.
        missingId: {
            // Lookups run in alphabetical order of id name, so when several views are missing,
            // only the first in that order is reported.
            id = R.id.cslGroup;
            ConstraintLayout cslGroup = ViewBindings.findChildViewById(rootView, id);
            if (cslGroup == null) {
                break missingId;
            }

            id = R.id.iv1;
            FrameLayout iv1 = ViewBindings.findChildViewById(rootView, id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.ivCheckContinuePage;
            ImageViewTheme ivCheckContinuePage = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckContinuePage == null) {
                break missingId;
            }

            id = R.id.ivCheckPageByPage;
            ImageViewTheme ivCheckPageByPage = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckPageByPage == null) {
                break missingId;
            }

            id = R.id.ivCheckViewHorizontal;
            ImageViewTheme ivCheckViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckViewHorizontal == null) {
                break missingId;
            }

            id = R.id.ivCheckViewVertical;
            ImageViewTheme ivCheckViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (ivCheckViewVertical == null) {
                break missingId;
            }

            // A v_ local marks a view that must exist but is not passed to the constructor; a
            // layout lacking ivContinuePage still makes bind throw, even though the binding has no
            // field for it.
            id = R.id.ivContinuePage;
            ImageViewTheme v_ivContinuePage = ViewBindings.findChildViewById(rootView, id);
            if (v_ivContinuePage == null) {
                break missingId;
            }

            id = R.id.ivConvert;
            ImageViewTheme v_ivConvert = ViewBindings.findChildViewById(rootView, id);
            if (v_ivConvert == null) {
                break missingId;
            }

            id = R.id.ivDelete;
            ImageViewTheme v_ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (v_ivDelete == null) {
                break missingId;
            }

            id = R.id.ivFav;
            ImageViewTheme ivFav = ViewBindings.findChildViewById(rootView, id);
            if (ivFav == null) {
                break missingId;
            }

            id = R.id.ivGone;
            ImageViewTheme v_ivGone = ViewBindings.findChildViewById(rootView, id);
            if (v_ivGone == null) {
                break missingId;
            }

            id = R.id.ivHintPrint;
            FrameLayout ivHintPrint = ViewBindings.findChildViewById(rootView, id);
            if (ivHintPrint == null) {
                break missingId;
            }

            id = R.id.ivInfo;
            ImageViewTheme v_ivInfo = ViewBindings.findChildViewById(rootView, id);
            if (v_ivInfo == null) {
                break missingId;
            }

            id = R.id.ivKeepScreen;
            ImageViewTheme v_ivKeepScreen = ViewBindings.findChildViewById(rootView, id);
            if (v_ivKeepScreen == null) {
                break missingId;
            }

            id = R.id.ivMergeFile;
            ImageViewTheme v_ivMergeFile = ViewBindings.findChildViewById(rootView, id);
            if (v_ivMergeFile == null) {
                break missingId;
            }

            id = R.id.ivNightMode;
            ImageViewTheme v_ivNightMode = ViewBindings.findChildViewById(rootView, id);
            if (v_ivNightMode == null) {
                break missingId;
            }

            id = R.id.ivPageByPage;
            ImageViewTheme v_ivPageByPage = ViewBindings.findChildViewById(rootView, id);
            if (v_ivPageByPage == null) {
                break missingId;
            }

            id = R.id.ivPrint;
            ImageViewTheme v_ivPrint = ViewBindings.findChildViewById(rootView, id);
            if (v_ivPrint == null) {
                break missingId;
            }

            // ivRemoveAds is typed as ImageView while its neighbours are ImageViewTheme; the
            // generic lookup casts to whatever type the assignment asks for, so a mismatch shows
            // up as ClassCastException here.
            id = R.id.ivRemoveAds;
            ImageView v_ivRemoveAds = ViewBindings.findChildViewById(rootView, id);
            if (v_ivRemoveAds == null) {
                break missingId;
            }

            id = R.id.ivRename;
            ImageViewTheme v_ivRename = ViewBindings.findChildViewById(rootView, id);
            if (v_ivRename == null) {
                break missingId;
            }

            id = R.id.ivShare;
            ImageViewTheme v_ivShare = ViewBindings.findChildViewById(rootView, id);
            if (v_ivShare == null) {
                break missingId;
            }

            id = R.id.ivSlideShow;
            ImageViewTheme v_ivSlideShow = ViewBindings.findChildViewById(rootView, id);
            if (v_ivSlideShow == null) {
                break missingId;
            }

            id = R.id.ivSplit;
            ImageViewTheme v_ivSplit = ViewBindings.findChildViewById(rootView, id);
            if (v_ivSplit == null) {
                break missingId;
            }

            id = R.id.ivTitle;
            ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }

            id = R.id.ivVertical;
            ImageViewTheme v_ivVertical = ViewBindings.findChildViewById(rootView, id);
            if (v_ivVertical == null) {
                break missingId;
            }

            id = R.id.ivViewHorizontal;
            ImageViewTheme v_ivViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (v_ivViewHorizontal == null) {
                break missingId;
            }

            id = R.id.lnGroup1;
            LinearLayout lnGroup1 = ViewBindings.findChildViewById(rootView, id);
            if (lnGroup1 == null) {
                break missingId;
            }

            // Assigned to a ScrollView variable, matching the lnGroup2 field's type; the layout
            // must declare this id as a ScrollView or a subclass of it.
            id = R.id.lnGroup2;
            ScrollView lnGroup2 = ViewBindings.findChildViewById(rootView, id);
            if (lnGroup2 == null) {
                break missingId;
            }

            id = R.id.lnGroupPage;
            LinearLayout lnGroupPage = ViewBindings.findChildViewById(rootView, id);
            if (lnGroupPage == null) {
                break missingId;
            }

            id = R.id.rlContinuePage;
            RelativeLayout rlContinuePage = ViewBindings.findChildViewById(rootView, id);
            if (rlContinuePage == null) {
                break missingId;
            }

            id = R.id.rlConvert;
            RelativeLayout rlConvert = ViewBindings.findChildViewById(rootView, id);
            if (rlConvert == null) {
                break missingId;
            }

            id = R.id.rlDelete;
            RelativeLayout rlDelete = ViewBindings.findChildViewById(rootView, id);
            if (rlDelete == null) {
                break missingId;
            }

            id = R.id.rlFav;
            RelativeLayout rlFav = ViewBindings.findChildViewById(rootView, id);
            if (rlFav == null) {
                break missingId;
            }

            id = R.id.rlInfo;
            RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlInfo == null) {
                break missingId;
            }

            id = R.id.rlKeepScreen;
            RelativeLayout rlKeepScreen = ViewBindings.findChildViewById(rootView, id);
            if (rlKeepScreen == null) {
                break missingId;
            }

            id = R.id.rlMergeFile;
            RelativeLayout rlMergeFile = ViewBindings.findChildViewById(rootView, id);
            if (rlMergeFile == null) {
                break missingId;
            }

            id = R.id.rlNightMode;
            RelativeLayout rlNightMode = ViewBindings.findChildViewById(rootView, id);
            if (rlNightMode == null) {
                break missingId;
            }

            id = R.id.rlPageByPage;
            RelativeLayout rlPageByPage = ViewBindings.findChildViewById(rootView, id);
            if (rlPageByPage == null) {
                break missingId;
            }

            id = R.id.rlPrint;
            RelativeLayout rlPrint = ViewBindings.findChildViewById(rootView, id);
            if (rlPrint == null) {
                break missingId;
            }

            id = R.id.rlRename;
            RelativeLayout rlRename = ViewBindings.findChildViewById(rootView, id);
            if (rlRename == null) {
                break missingId;
            }

            id = R.id.rlShare;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rlSlideShow;
            RelativeLayout rlSlideShow = ViewBindings.findChildViewById(rootView, id);
            if (rlSlideShow == null) {
                break missingId;
            }

            id = R.id.rlSplit;
            RelativeLayout rlSplit = ViewBindings.findChildViewById(rootView, id);
            if (rlSplit == null) {
                break missingId;
            }

            id = R.id.rlViewHorizontal;
            RelativeLayout rlViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (rlViewHorizontal == null) {
                break missingId;
            }

            id = R.id.rlViewVertical;
            RelativeLayout rlViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (rlViewVertical == null) {
                break missingId;
            }

            // The two switch lookups are stored, while the matching ivKeepScreen and tvKeepScreen
            // style views are only checked.
            id = R.id.swKeepScreen;
            SwitchMaterial swKeepScreen = ViewBindings.findChildViewById(rootView, id);
            if (swKeepScreen == null) {
                break missingId;
            }

            id = R.id.swNightMode;
            SwitchMaterial swNightMode = ViewBindings.findChildViewById(rootView, id);
            if (swNightMode == null) {
                break missingId;
            }

            id = R.id.tabSelector;
            TabLayout tabSelector = ViewBindings.findChildViewById(rootView, id);
            if (tabSelector == null) {
                break missingId;
            }

            id = R.id.tvContinuePage;
            AppCompatTextView v_tvContinuePage = ViewBindings.findChildViewById(rootView, id);
            if (v_tvContinuePage == null) {
                break missingId;
            }

            id = R.id.tvConvert;
            AppCompatTextView v_tvConvert = ViewBindings.findChildViewById(rootView, id);
            if (v_tvConvert == null) {
                break missingId;
            }

            id = R.id.tvDelete;
            AppCompatTextView v_tvDelete = ViewBindings.findChildViewById(rootView, id);
            if (v_tvDelete == null) {
                break missingId;
            }

            id = R.id.tvFav;
            AppCompatTextView v_tvFav = ViewBindings.findChildViewById(rootView, id);
            if (v_tvFav == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView v_tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (v_tvInfo == null) {
                break missingId;
            }

            id = R.id.tvKeepScreen;
            AppCompatTextView v_tvKeepScreen = ViewBindings.findChildViewById(rootView, id);
            if (v_tvKeepScreen == null) {
                break missingId;
            }

            id = R.id.tvMergeFile;
            AppCompatTextView v_tvMergeFile = ViewBindings.findChildViewById(rootView, id);
            if (v_tvMergeFile == null) {
                break missingId;
            }

            id = R.id.tvNightMode;
            AppCompatTextView v_tvNightMode = ViewBindings.findChildViewById(rootView, id);
            if (v_tvNightMode == null) {
                break missingId;
            }

            id = R.id.tvPageByPage;
            AppCompatTextView v_tvPageByPage = ViewBindings.findChildViewById(rootView, id);
            if (v_tvPageByPage == null) {
                break missingId;
            }

            id = R.id.tvPrint;
            AppCompatTextView v_tvPrint = ViewBindings.findChildViewById(rootView, id);
            if (v_tvPrint == null) {
                break missingId;
            }

            id = R.id.tvRename;
            AppCompatTextView v_tvRename = ViewBindings.findChildViewById(rootView, id);
            if (v_tvRename == null) {
                break missingId;
            }

            id = R.id.tvShare;
            AppCompatTextView v_tvShare = ViewBindings.findChildViewById(rootView, id);
            if (v_tvShare == null) {
                break missingId;
            }

            id = R.id.tvSlideShow;
            AppCompatTextView v_tvSlideShow = ViewBindings.findChildViewById(rootView, id);
            if (v_tvSlideShow == null) {
                break missingId;
            }

            id = R.id.tvSplit;
            AppCompatTextView v_tvSplit = ViewBindings.findChildViewById(rootView, id);
            if (v_tvSplit == null) {
                break missingId;
            }

            // tvTitle is the one tv lookup kept for the constructor; the tv lookups before and
            // after it end up only as checks.
            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvViewHorizontal;
            AppCompatTextView v_tvViewHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (v_tvViewHorizontal == null) {
                break missingId;
            }

            id = R.id.tvViewVertical;
            AppCompatTextView v_tvViewVertical = ViewBindings.findChildViewById(rootView, id);
            if (v_tvViewVertical == null) {
                break missingId;
            }

            // Reached only after every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a ScrollView, and the arguments must follow the constructor's
            // parameter order exactly, since many share a type.
            return new BottomDialogOptionFileBinding((ScrollView) rootView, cslGroup, iv1, ivCheckContinuePage, ivCheckPageByPage, ivCheckViewHorizontal, ivCheckViewVertical, ivFav, ivHintPrint, ivTitle, lnGroup1, lnGroup2, lnGroupPage, rlContinuePage, rlConvert, rlDelete, rlFav, rlInfo, rlKeepScreen, rlMergeFile, rlNightMode, rlPageByPage, rlPrint, rlRename, rlShare, rlSlideShow, rlSplit, rlViewHorizontal, rlViewVertical, swKeepScreen, swNightMode, tabSelector, tvTitle);
        }
        // getResourceName yields the full resource name, in the form package:type/entry; for
        // example, a layout lacking tvSplit gives a name ending in :id/tvSplit.
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException is unchecked and not caught here, so it reaches whoever called
        // bind or inflate, with the missing resource name appended to the fixed prefix.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
