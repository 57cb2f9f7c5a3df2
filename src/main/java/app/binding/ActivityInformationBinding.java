/*
 * Holds the views of layout dialog_file_information as fields: btnBack, ivBack, imgType, six text
 * views and toolbar, with the root kept in the field root. inflate creates the tree and passes it
 * to bind. bind looks up all ten child views by id in a fixed order and stores every one. The
 * first missing id stops it with a NullPointerException naming that id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;
import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout dialog_file_information.
 */
public final class ActivityInformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final FrameLayout btnBack;

    @NonNull
    public final RoundedImageView imgType;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final TextView tevCreated;

    @NonNull
    public final TextView tevExtension;

    @NonNull
    public final TextView tevModified;

    @NonNull
    public final TextView tevName;

    @NonNull
    public final TextView tevPath;

    @NonNull
    public final TextView tevSize;

    @NonNull
    public final ConstraintLayout toolbar;

    public ActivityInformationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnBack, @NonNull RoundedImageView imgType, @NonNull AppCompatImageView ivBack, @NonNull TextView tevCreated, @NonNull TextView tevExtension, @NonNull TextView tevModified, @NonNull TextView tevName, @NonNull TextView tevPath, @NonNull TextView tevSize, @NonNull ConstraintLayout toolbar) {
        this.root = rootView;
        this.btnBack = btnBack;
        this.imgType = imgType;
        this.ivBack = ivBack;
        this.tevCreated = tevCreated;
        this.tevExtension = tevExtension;
        this.tevModified = tevModified;
        this.tevName = tevName;
        this.tevPath = tevPath;
        this.tevSize = tevSize;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, so the root's layout_ attributes yield no
        // layout params until a caller adds the view.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout used is dialog_file_information. Passing the parent with false gives the root
        // layout params without adding it, so attachToParent true must come with a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_file_information, parent, false);
        if (attachToParent) {
            // The view is added before bind runs. bind searches only inside root, so this order
            // does not change which views are found.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityInformationBinding bind(@NonNull View rootView) {
        int id;
        // Each id is assigned before its search, so a break leaves id naming the missing view.
        // Views are tried in the listed order, and only the first absent one is reported, even if
        // several are missing.
        missingId: {
            id = R.id.btn_back;
            // findChildViewById looks in each child's subtree, not at the root itself, and returns
            // null when nothing matches. A root that is not a ViewGroup finds nothing.
            FrameLayout btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.img_type;
            RoundedImageView imgType = ViewBindings.findChildViewById(rootView, id);
            if (imgType == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tev_created;
            TextView tevCreated = ViewBindings.findChildViewById(rootView, id);
            if (tevCreated == null) {
                break missingId;
            }

            id = R.id.tev_extension;
            TextView tevExtension = ViewBindings.findChildViewById(rootView, id);
            if (tevExtension == null) {
                break missingId;
            }

            id = R.id.tev_modified;
            TextView tevModified = ViewBindings.findChildViewById(rootView, id);
            if (tevModified == null) {
                break missingId;
            }

            id = R.id.tev_name;
            TextView tevName = ViewBindings.findChildViewById(rootView, id);
            if (tevName == null) {
                break missingId;
            }

            id = R.id.tev_path;
            TextView tevPath = ViewBindings.findChildViewById(rootView, id);
            if (tevPath == null) {
                break missingId;
            }

            id = R.id.tev_size;
            TextView tevSize = ViewBindings.findChildViewById(rootView, id);
            if (tevSize == null) {
                break missingId;
            }

            id = R.id.toolbar;
            ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // Every view found is passed on, so no lookup here serves only as a check. The cast
            // needs the root to be a ConstraintLayout.
            return new ActivityInformationBinding((ConstraintLayout) rootView, btnBack, imgType, ivBack, tevCreated, tevExtension, tevModified, tevName, tevPath, tevSize, toolbar);
        }
        // getResourceName gives the full name of the missing id, for example one ending in
        // id/tev_path when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
