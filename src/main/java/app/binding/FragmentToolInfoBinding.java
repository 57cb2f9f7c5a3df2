/*
 * Holds direct references to the views of the fragment_tool_info layout, so callers don't have to
 * look them up again. Either inflate overload builds the view tree and passes it to bind. bind
 * looks up each required child by ID in a fixed order and constructs the binding only when all
 * nine are found. Otherwise it throws, naming the first missing ID. getRoot returns the top-level
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_tool_info.
 */
public final class FragmentToolInfoBinding implements ViewBinding {
    /**
     * bind gets this by casting the view it is given, so the layout's root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final TextView btnSelectFile;

    @NonNull
    public final TextView btnUpgrade;

    @NonNull
    public final ConstraintLayout cslUpgrade;

    @NonNull
    public final FrameLayout frShadow;

    @NonNull
    public final LinearLayout layoutTitle;

    @NonNull
    public final RecyclerView rcvFeature;

    @NonNull
    public final TextView tvContentUpgrade;

    @NonNull
    public final TextView tvTitleScreen;

    /**
     * Stores the views without checking them; bind confirms each is non-null before calling here.
     */
    public FragmentToolInfoBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull TextView btnSelectFile, @NonNull TextView btnUpgrade, @NonNull ConstraintLayout cslUpgrade, @NonNull FrameLayout frShadow, @NonNull LinearLayout layoutTitle, @NonNull RecyclerView rcvFeature, @NonNull TextView tvContentUpgrade, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSelectFile = btnSelectFile;
        this.btnUpgrade = btnUpgrade;
        this.cslUpgrade = cslUpgrade;
        this.frShadow = frShadow;
        this.layoutTitle = layoutTitle;
        this.rcvFeature = rcvFeature;
        this.tvContentUpgrade = tvContentUpgrade;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static FragmentToolInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentToolInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent but always false lets the inflater build layout params that suit the
        // parent without attaching. Any attachment is done below, so bind always receives the
        // layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.fragment_tool_info, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentToolInfoBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. When a lookup returns null and the block is left,
        // id still holds the ID that failed, and the message below names it.
        int id;
        // Breaking out of this labeled block skips the return and falls through to the error. The
        // checks run in this order, so if both btnBack and tvTitleScreen are absent, only btnBack
        // is reported.
        missingId: {
            id = R.id.btnBack;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnSelectFile;
            TextView btnSelectFile = ViewBindings.findChildViewById(rootView, id);
            if (btnSelectFile == null) {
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

            id = R.id.frShadow;
            FrameLayout frShadow = ViewBindings.findChildViewById(rootView, id);
            if (frShadow == null) {
                break missingId;
            }

            id = R.id.layoutTitle;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rcvFeature;
            RecyclerView rcvFeature = ViewBindings.findChildViewById(rootView, id);
            if (rcvFeature == null) {
                break missingId;
            }

            id = R.id.tvContentUpgrade;
            TextView tvContentUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (tvContentUpgrade == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeed; the cast throws ClassCastException if
            // rootView is not a ConstraintLayout.
            return new FragmentToolInfoBinding((ConstraintLayout) rootView, btnBack, btnSelectFile, btnUpgrade, cslUpgrade, frShadow, layoutTitle, rcvFeature, tvContentUpgrade, tvTitleScreen);
        }
        // getResourceName turns the numeric ID into its full package:type/entry name for a
        // readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
