/*
 * Binds the item_new_file layout. inflate creates the tree, and bind requires a thumbnail image
 * under R.id.ivThumbnail and a name text under R.id.tvName. It wraps both with the
 * ConstraintLayout root. If either is absent, bind throws and names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.torvozo.pdfreader.pdfviewer.R;

/**
 * Views of layout item_new_file.
 */
public final class ItemNewFileBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivThumbnail;

    @NonNull
    public final TextView tvName;

    public ItemNewFileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivThumbnail, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivThumbnail = ivThumbnail;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Same as passing a null parent and false, so the root gets no layout params derived from a
     * parent.
     */
    @NonNull
    public static ItemNewFileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNewFileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflating with false keeps the layout's own root as the view handed to bind.
        // Attachment is a separate addView, which needs a parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_new_file, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNewFileBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break leaves it at the view that was not found.
        missingId: {
            id = R.id.ivThumbnail;
            ImageView ivThumbnail = ViewBindings.findChildViewById(rootView, id);
            if (ivThumbnail == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
            return new ItemNewFileBinding((ConstraintLayout) rootView, ivThumbnail, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
