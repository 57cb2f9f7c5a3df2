/*
 * Holds typed references to the views of the activity_setting layout, found once by id so callers
 * need no repeated lookups. inflate builds the layout and passes it to bind. bind looks up each
 * required view under the root and, if one is absent, fails with that id's resource name. The
 * constructor only stores what bind found.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout activity_setting.
 */
public final class ActivitySettingBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; bind casts the given view to ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * Every view field below is non-null, because bind returns a binding only when all fifteen
     * were found.
     */
    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnBuy;

    @NonNull
    public final LinearLayout btnDarkMode;

    @NonNull
    public final LinearLayout btnFeedback;

    @NonNull
    public final LinearLayout btnLanguage;

    @NonNull
    public final LinearLayout btnPolicy;

    @NonNull
    public final LinearLayout btnRate;

    @NonNull
    public final LinearLayout btnShare;

    @NonNull
    public final TextView btnUpdate;

    @NonNull
    public final ImageView imgLan;

    @NonNull
    public final ConstraintLayout layoutSubscription;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final SwitchCompat swDarkMode;

    @NonNull
    public final TextView tvVersion;

    @NonNull
    public final TextView tvYearly;

    /**
     * Stores the references as given and checks nothing, so direct callers must pass views from
     * this layout; bind is the path that ensures this.
     */
    public ActivitySettingBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnBuy, @NonNull LinearLayout btnDarkMode, @NonNull LinearLayout btnFeedback, @NonNull LinearLayout btnLanguage, @NonNull LinearLayout btnPolicy, @NonNull LinearLayout btnRate, @NonNull LinearLayout btnShare, @NonNull TextView btnUpdate, @NonNull ImageView imgLan, @NonNull ConstraintLayout layoutSubscription, @NonNull LinearLayout layoutTitle, @NonNull SwitchCompat swDarkMode, @NonNull TextView tvVersion, @NonNull TextView tvYearly) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnBuy = btnBuy;
        this.btnDarkMode = btnDarkMode;
        this.btnFeedback = btnFeedback;
        this.btnLanguage = btnLanguage;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnShare = btnShare;
        this.btnUpdate = btnUpdate;
        this.imgLan = imgLan;
        this.layoutSubscription = layoutSubscription;
        this.layoutTitle = layoutTitle;
        this.swDarkMode = swDarkMode;
        this.tvVersion = tvVersion;
        this.tvYearly = tvYearly;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The root view inflated from the layout, the one to pass to setContentView or to add to a
        // parent.
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against, so the
        // view has default layout parameters until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated without attaching, so bind receives the layout root
        // itself; passing parent still lets its layout parameters be built from the layout
        // attributes.
        View root = inflater.inflate(R.layout.activity_setting, parent, false);
        // When attachToParent is true, parent must be non-null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        // id is set before each lookup so that, after a break, it names the view that was missing.
        int id;
        // This is a labelled block: any null lookup breaks out to the exception below and skips
        // the return.
        missingId: {
            id = R.id.btnBack;
            // findChildViewById searches the root's descendants, not the root itself.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnBuy;
            TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
            if (btnBuy == null) {
                break missingId;
            }

            id = R.id.btnDarkMode;
            LinearLayout btnDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (btnDarkMode == null) {
                break missingId;
            }

            id = R.id.btnFeedback;
            LinearLayout btnFeedback = ViewBindings.findChildViewById(rootView, id);
            if (btnFeedback == null) {
                break missingId;
            }

            id = R.id.btnLanguage;
            LinearLayout btnLanguage = ViewBindings.findChildViewById(rootView, id);
            if (btnLanguage == null) {
                break missingId;
            }

            id = R.id.btnPolicy;
            LinearLayout btnPolicy = ViewBindings.findChildViewById(rootView, id);
            if (btnPolicy == null) {
                break missingId;
            }

            id = R.id.btnRate;
            LinearLayout btnRate = ViewBindings.findChildViewById(rootView, id);
            if (btnRate == null) {
                break missingId;
            }

            id = R.id.btnShare;
            LinearLayout btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            // Lookups follow the constructor's argument order, and that order decides which id is
            // reported when several are missing: the first one in this chain.
            id = R.id.imgLan;
            ImageView imgLan = ViewBindings.findChildViewById(rootView, id);
            if (imgLan == null) {
                break missingId;
            }

            id = R.id.layoutSubscription;
            ConstraintLayout layoutSubscription = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubscription == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.swDarkMode;
            SwitchCompat swDarkMode = ViewBindings.findChildViewById(rootView, id);
            if (swDarkMode == null) {
                break missingId;
            }

            id = R.id.tvVersion;
            TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }

            id = R.id.tvYearly;
            TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
            if (tvYearly == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups succeeded; a root that is not a
            // ConstraintLayout fails here with a ClassCastException.
            return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, btnBuy, btnDarkMode, btnFeedback, btnLanguage, btnPolicy, btnRate, btnShare, btnUpdate, imgLan, layoutSubscription, layoutTitle, swDarkMode, tvVersion, tvYearly);
        }
        // getResourceName gives the full name of the id (package, type and entry) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
