/*
 * Binds the views of the fragment_result_convert_image layout and also serves as an
 * ImageListBinding. inflate builds the tree and passes its root to bind. bind looks up eleven
 * required ids in a fixed order, wraps the noFile view in an EmptyViewBinding, and hands the grid
 * and list toggles and the two RecyclerViews to the superclass constructor. A missing id makes
 * bind throw naming that id instead of returning a binding.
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

import binding.ImageListBinding;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout fragment_result_convert_image. The grid/list switch (frGrid, frList) and the two
 * lists are also reachable as the ImageListBinding that the switch handlers cast to.
 */
public final class FragmentResultConvertImageBinding extends ImageListBinding implements ViewBinding {
    /**
     * The layout's top view. bind casts the given view to ConstraintLayout, so the layout's root
     * must be of that type.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final CardView btnDelete;

    @NonNull
    public final TextView btnSelect;

    /**
     * frGrid and frList are stored here and are also passed to the ImageListBinding constructor.
     */
    @NonNull
    public final AppCompatImageView frGrid;

    @NonNull
    public final AppCompatImageView frList;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final LinearLayout layoutTitle;

    /**
     * Holds the view under id noFile wrapped through EmptyViewBinding.bind, not as a plain View.
     */
    @NonNull
    public final EmptyViewBinding noFile;

    @NonNull
    public final TextView tvTitleScreen;

    /**
     * rcvImageLGrid and rcvImageLinear have no fields in this class; they are only handed to the
     * ImageListBinding constructor.
     */
    public FragmentResultConvertImageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull CardView btnDelete, @NonNull TextView btnSelect, @NonNull AppCompatImageView frGrid, @NonNull AppCompatImageView frList, @NonNull AppCompatImageView ivBack, @NonNull LinearLayout layoutTitle, @NonNull EmptyViewBinding noFile, @NonNull RecyclerView rcvImageLGrid, @NonNull RecyclerView rcvImageLinear, @NonNull TextView tvTitleScreen) {
        // Java requires the superclass call first, so the toggles and lists reach ImageListBinding
        // before any field of this class is set.
        super(frGrid, frList, rcvImageLGrid, rcvImageLinear);
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDelete = btnDelete;
        this.btnSelect = btnSelect;
        this.frGrid = frGrid;
        this.frList = frList;
        this.ivBack = ivBack;
        this.layoutTitle = layoutTitle;
        this.noFile = noFile;
        this.tvTitleScreen = tvTitleScreen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentResultConvertImageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no container layout parameters and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentResultConvertImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached every time. The addView below attaches the root only on request and
        // then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_result_convert_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentResultConvertImageBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup, so a break leaves it naming the first missing view. With
        // frList and rcvImageLinear both absent, the error names frList.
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

            id = R.id.frGrid;
            AppCompatImageView frGrid = ViewBindings.findChildViewById(rootView, id);
            if (frGrid == null) {
                break missingId;
            }

            id = R.id.frList;
            AppCompatImageView frList = ViewBindings.findChildViewById(rootView, id);
            if (frList == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.layout_title;
            LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }

            // noFile is found as a plain View and only then wrapped, so its presence is checked
            // before EmptyViewBinding.bind runs.
            id = R.id.noFile;
            View noFileView = ViewBindings.findChildViewById(rootView, id);
            if (noFileView == null) {
                break missingId;
            }
            EmptyViewBinding noFile = EmptyViewBinding.bind(noFileView);

            id = R.id.rcvImageLGrid;
            RecyclerView rcvImageLGrid = ViewBindings.findChildViewById(rootView, id);
            if (rcvImageLGrid == null) {
                break missingId;
            }

            id = R.id.rcvImageLinear;
            RecyclerView rcvImageLinear = ViewBindings.findChildViewById(rootView, id);
            if (rcvImageLinear == null) {
                break missingId;
            }

            id = R.id.tvTitleScreen;
            TextView tvTitleScreen = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleScreen == null) {
                break missingId;
            }

            // Argument order must match the constructor, which routes frGrid, frList and both
            // RecyclerViews to the superclass.
            return new FragmentResultConvertImageBinding((ConstraintLayout) rootView, btnBack, btnDelete, btnSelect, frGrid, frList, ivBack, layoutTitle, noFile, rcvImageLGrid, rcvImageLinear, tvTitleScreen);
        }
        // Reached only after a break. The numeric id becomes its full resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
