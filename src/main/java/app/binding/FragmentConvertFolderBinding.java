/*
 * Holds typed references to the views of the fragment_convert_folder layout, so callers do not
 * need their own id lookups. A binding is created by going from inflate to bind. inflate builds
 * the view tree from the layout resource, and bind searches that tree for each required child id,
 * then passes the found views and the root to the constructor. Every field is final and set once
 * there, so a binding always matches the tree it was built from. If any required id is absent,
 * bind throws instead of returning a partial binding.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_convert_folder.
 */
public final class FragmentConvertFolderBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the view it receives to ConstraintLayout, so a root of any
     * other type fails with a ClassCastException.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final CardView btnDelete;

    @NonNull
    public final TextView btnSelect;

    @NonNull
    public final AppCompatImageView ivback;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Holds the view found under id noFile wrapped through EmptyViewBinding.bind, not as a plain
     * View.
     */
    @NonNull
    public final EmptyViewBinding noFile;

    @NonNull
    public final RecyclerView rcv;

    @NonNull
    public final TextView tvTitleScreen;

    public FragmentConvertFolderBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull CardView btnDelete, @NonNull TextView btnSelect, @NonNull AppCompatImageView ivback, @NonNull LinearLayout layoutTitle, @NonNull EmptyViewBinding noFile, @NonNull RecyclerView rcv, @NonNull TextView tvTitleScreen) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.ivback = ivback;
        this.layoutTitle = layoutTitle;
        this.noFile = noFile;
        this.rcv = rcv;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConvertFolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout parameters from a container and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConvertFolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false and attaches by hand below. Passing parent still
        // lets the inflater build layout parameters that suit that container.
        View root = inflater.inflate(R.layout.fragment_convert_folder, parent, false);
        if (attachToParent) {
            // Only runs when attachToParent is true, which requires a non-null parent; with a null
            // parent this call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConvertFolderBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id in id before the lookup, so breaking out of this labeled block
        // leaves id holding the first missing view. Lookups run in this fixed order: with both
        // btn_back and rcv absent, the error names btn_back.
        missingId: {
            id = R.id.btn_back;
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btnDelete;
            CardView btnDelete = ViewBindings.findChildViewById(rootView, id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnSelect;
            TextView btnSelect = ViewBindings.findChildViewById(rootView, id);
            if (btnSelect == null) {
                break missingId;
            }

            id = R.id.ivback;
            AppCompatImageView ivback = ViewBindings.findChildViewById(rootView, id);
            if (ivback == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.noFile;
            View noFileView = ViewBindings.findChildViewById(rootView, id);
            if (noFileView == null) {
                break missingId;
            }
            EmptyViewBinding noFile = EmptyViewBinding.bind(noFileView);

            id = R.id.rcv;
            RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
            if (rcv == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            return new FragmentConvertFolderBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnSelect, ivback, layoutTitle, noFile, rcv, tvTitleScreen);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
